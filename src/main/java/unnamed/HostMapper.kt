/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Host by
 * delegating to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object HostMapper : ResponseFieldMapper<UserWithUsernameQuery.Host> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Host =
      UserWithUsernameQuery.Host.invoke(responseReader)
}
