/*
 * Reads one list element as a Node1: readObject hands a nested ResponseReader to Node1Reader,
 * which forwards it to Node1.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node1

internal object TracksNodeReader : (ResponseReader.ListItemReader) -> Node1 {
  override fun invoke(reader: ResponseReader.ListItemReader): Node1 = reader.readObject<Node1> {
    Node1Reader(it)
  }
}
