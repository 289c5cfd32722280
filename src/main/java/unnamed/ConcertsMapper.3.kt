/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Concerts by
 * passing the reader to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ConcertsMapper : ResponseFieldMapper<UserWithUsernameQuery.Concerts> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Concerts =
      UserWithUsernameQuery.Concerts.invoke(responseReader)
}
