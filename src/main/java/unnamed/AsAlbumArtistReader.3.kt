/*
 * Function object that builds one Artist from a response reader by forwarding to Artist.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artist

internal object AsAlbumArtistReader : Function1<ResponseReader, Artist> {
  override fun invoke(reader: ResponseReader): Artist = Artist.invoke(reader)
}
