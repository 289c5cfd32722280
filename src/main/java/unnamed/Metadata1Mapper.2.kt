/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.Metadata1 by
 * passing the reader to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Metadata1Mapper : ResponseFieldMapper<UserWithUsernameQuery.Metadata1> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.Metadata1 =
      UserWithUsernameQuery.Metadata1.invoke(responseReader)
}
