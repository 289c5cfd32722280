/*
 * Adapts Artists parsing to Apollo's ResponseFieldMapper by handing the reader to Artists.invoke
 * and returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artists

class ArtistsMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return Artists.invoke(responseReader)
  }
}
