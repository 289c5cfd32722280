/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.AsSingle by
 * passing the reader to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object AsSingleMapper : ResponseFieldMapper<UserWithUsernameQuery.AsSingle> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.AsSingle =
      UserWithUsernameQuery.AsSingle.invoke(responseReader)
}
