/*
 * Reads one list element as a nested object and hands that object's reader to AsAlbumArtistReader,
 * which builds the Artist.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Artist

import kotlin.jvm.functions.Function1

internal object AsAlbumArtistsListReader : Function1<ResponseReader.ListItemReader, Artist> {
  override fun invoke(reader: ResponseReader.ListItemReader): Artist = reader.readObject(AsAlbumArtistReader)
}
