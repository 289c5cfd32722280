/*
 * Reads one list element as an Artist: readObject supplies a nested reader for that element, and
 * AsAlbumArtistReader turns it into the Artist.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artist

internal object AsAlbumArtistsReader : Function1<ResponseReader.ListItemReader, Artist> {
  override fun invoke(reader: ResponseReader.ListItemReader): Artist = reader.readObject<Artist> {
      reader -> AsAlbumArtistReader(reader)
  }
}
