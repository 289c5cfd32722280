/*
 * Reads one Artist2 list element: readObject hands a nested ResponseReader to Artist2Reader, which
 * forwards it to Artist2.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artist2

internal object Node2ArtistReader : (ResponseReader.ListItemReader) -> Artist2 {
  override fun invoke(reader: ResponseReader.ListItemReader): Artist2 =
      reader.readObject<Artist2> {
    Artist2Reader(it)
  }
}
