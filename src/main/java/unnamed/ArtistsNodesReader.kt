/*
 * Reads one list element as a Node3: readObject supplies a nested reader for that element, and
 * ArtistsNodeReader turns it into the Node3.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node3

internal object ArtistsNodesReader : Function1<ResponseReader.ListItemReader, Node3> {
  override fun invoke(reader: ResponseReader.ListItemReader): Node3 = reader.readObject<Node3> {
      reader -> ArtistsNodeReader(reader)
  }
}
