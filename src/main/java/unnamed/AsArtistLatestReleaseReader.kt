/*
 * A function object that builds a LatestRelease from a ResponseReader by delegating to
 * LatestRelease.invoke, for use as a nested object reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.LatestRelease

import kotlin.jvm.functions.Function1

internal object AsArtistLatestReleaseReader : Function1<ResponseReader, LatestRelease> {
  override fun invoke(reader: ResponseReader): LatestRelease = LatestRelease.invoke(reader)
}
