/*
 * Adapts Albums parsing to Apollo's ResponseFieldMapper by handing the reader to Albums.invoke and
 * returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Albums

class AlbumsMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return Albums.invoke(responseReader)
  }
}
