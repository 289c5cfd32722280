/*
 * Wraps Albums.invoke as a plain one-argument function, letting callers pass it wherever a reader
 * producing Albums is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ArtistWithUsernameAlbumsReader : Function1<ResponseReader, ArtistWithUsernameQuery.Albums> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Albums.invoke(reader)
}
