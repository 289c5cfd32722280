/*
 * Adapts User.invoke to Apollo's ResponseFieldMapper interface; the reading logic stays in User
 * and this object only forwards the reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.User

object UserMapper : ResponseFieldMapper<User> {
  override fun map(responseReader: ResponseReader): User = User.invoke(responseReader)
}
