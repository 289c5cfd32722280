/*
 * Reads one list item as an object, then parses it into an Artist2 through Node1ArtistsItemReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.Artist2

internal object Node1ArtistsReader : Function1<ResponseReader.ListItemReader, Artist2> {
    override fun invoke(reader: ResponseReader.ListItemReader): Artist2 = reader.readObject(Node1ArtistsItemReader)
  }
