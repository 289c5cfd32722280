/*
 * Function object that builds a Tracks value from a response reader by forwarding to
 * Tracks.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Tracks

internal object AsArtistTracksReader : Function1<ResponseReader, Tracks> {
  override fun invoke(reader: ResponseReader): Tracks = Tracks.invoke(reader)
}
