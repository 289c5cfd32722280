/*
 * Adapts AsArtist parsing to Apollo's ResponseFieldMapper by handing the reader to AsArtist.invoke
 * and returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.AsArtist

class AsArtistMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return AsArtist.invoke(responseReader)
  }
}
