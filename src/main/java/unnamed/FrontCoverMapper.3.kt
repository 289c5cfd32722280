/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.FrontCover by
 * passing the reader to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object FrontCoverMapper : ResponseFieldMapper<UserWithUsernameQuery.FrontCover> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.FrontCover =
      UserWithUsernameQuery.FrontCover.invoke(responseReader)
}
