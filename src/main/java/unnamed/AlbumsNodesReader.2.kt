/*
 * Reads one list element as a Node2: readObject supplies a nested reader for that element, and
 * AlbumsNodeReader turns it into the Node2.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node2

internal object AlbumsNodesReader : Function1<ResponseReader.ListItemReader, Node2> {
  override fun invoke(reader: ResponseReader.ListItemReader): Node2 = reader.readObject<Node2> {
      reader -> AlbumsNodeReader(reader)
  }
}
