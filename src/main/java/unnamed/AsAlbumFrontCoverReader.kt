/*
 * Wraps FrontCover.invoke as a plain one-argument function, letting callers pass it wherever a
 * reader producing FrontCover is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AsAlbumFrontCoverReader : Function1<ResponseReader, ArtistWithUsernameQuery.FrontCover> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.FrontCover.invoke(reader)
}
