/*
 * Exposes AsArtist.invoke as a function object that builds an AsArtist from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.AsArtist

internal object AsArtistReader : (ResponseReader) -> AsArtist {
  override fun invoke(reader: ResponseReader): AsArtist = AsArtist.invoke(reader)
}
