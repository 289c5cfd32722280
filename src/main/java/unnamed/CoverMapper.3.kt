/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Cover by
 * delegating to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CoverMapper : ResponseFieldMapper<UserWithUsernameQuery.Cover> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Cover =
      UserWithUsernameQuery.Cover.invoke(responseReader)
}
