/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Avatar2 by
 * delegating to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Avatar2Mapper : ResponseFieldMapper<UserWithUsernameQuery.Avatar2> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Avatar2 =
      UserWithUsernameQuery.Avatar2.invoke(responseReader)
}
