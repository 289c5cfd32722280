/*
 * Reads a single list element as a nested object by giving AsAlbumArtistReader to readObject, so
 * each element becomes one Artist value.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AsAlbumArtistsReader : Function1<ResponseReader.ListItemReader, ArtistWithUsernameQuery.Artist> {
    override operator fun invoke(reader: ResponseReader.ListItemReader) = AsAlbumArtistReader.let {
        reader.readObject(it)
    }
}
