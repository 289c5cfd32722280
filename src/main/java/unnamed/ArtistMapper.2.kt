/*
 * Adapts Artist parsing to Apollo's ResponseFieldMapper by handing the reader to Artist.invoke and
 * returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artist

class ArtistMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return Artist.invoke(responseReader)
  }
}
