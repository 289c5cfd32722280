/*
 * A function object that builds an Artist from a ResponseReader by delegating to Artist.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Artist

internal object AsAlbumArtistReader : Function1<ResponseReader, Artist> {
  override fun invoke(reader: ResponseReader): Artist = Artist.invoke(reader)
}
