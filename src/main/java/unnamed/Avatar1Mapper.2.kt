/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Avatar1 by
 * delegating to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Avatar1Mapper : ResponseFieldMapper<UserWithUsernameQuery.Avatar1> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Avatar1 =
      UserWithUsernameQuery.Avatar1.invoke(responseReader)
}
