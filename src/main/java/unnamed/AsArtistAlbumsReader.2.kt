/*
 * Function object that builds an Albums value from a response reader by forwarding to
 * Albums.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Albums

internal object AsArtistAlbumsReader : Function1<ResponseReader, Albums> {
  override fun invoke(reader: ResponseReader): Albums = Albums.invoke(reader)
}
