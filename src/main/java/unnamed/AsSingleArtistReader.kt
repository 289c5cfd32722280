/*
 * Wraps Artist1.invoke as a plain one-argument function, letting callers pass it wherever a reader
 * producing Artist1 is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AsSingleArtistReader : Function1<ResponseReader, ArtistWithUsernameQuery.Artist1> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Artist1.invoke(reader)
}
