/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Data by
 * delegating to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataMapper : ResponseFieldMapper<UserWithUsernameQuery.Data> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Data =
      UserWithUsernameQuery.Data.invoke(responseReader)
}
