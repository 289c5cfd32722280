/*
 * Function object that builds a LatestRelease value from a response reader by forwarding to
 * LatestRelease.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.LatestRelease

internal object AsArtistLatestReleaseReader : Function1<ResponseReader, LatestRelease> {
  override fun invoke(reader: ResponseReader): LatestRelease = LatestRelease.invoke(reader)
}
