/*
 * Apollo ResponseFieldMapper that maps a response reader to UserWithUsernameQuery.LatestRelease by
 * passing the reader on to that type's own invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object LatestReleaseMapper : ResponseFieldMapper<UserWithUsernameQuery.LatestRelease> {
  override fun map(responseReader: ResponseReader): UserWithUsernameQuery.LatestRelease =
      UserWithUsernameQuery.LatestRelease.invoke(responseReader)
}
