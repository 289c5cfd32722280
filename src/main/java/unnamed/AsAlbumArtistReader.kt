/*
 * Wraps Artist.invoke as a plain one-argument function, so list readers can pass it when building
 * Artist objects.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AsAlbumArtistReader : Function1<ResponseReader, ArtistWithUsernameQuery.Artist> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Artist.invoke(reader)
}
