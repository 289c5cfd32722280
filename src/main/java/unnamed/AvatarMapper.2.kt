/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Avatar by
 * delegating to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object AvatarMapper : ResponseFieldMapper<UserWithUsernameQuery.Avatar> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Avatar =
      UserWithUsernameQuery.Avatar.invoke(responseReader)
}
