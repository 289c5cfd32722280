/*
 * Wraps LatestRelease.invoke as a plain one-argument function, letting callers pass it wherever a
 * reader producing LatestRelease is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ArtistWithUsernameLatestReleaseReader :
    Function1<ResponseReader, ArtistWithUsernameQuery.LatestRelease> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.LatestRelease.invoke(reader)
}
