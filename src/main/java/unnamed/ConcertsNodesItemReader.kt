/*
 * Reads one list item as an object, building the Node from the nested object reader through
 * ConcertsNodeReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ConcertsNodesItemReader : (ResponseReader.ListItemReader) -> UserWithUsernameQuery.Node {
  override fun invoke(reader: ResponseReader.ListItemReader): UserWithUsernameQuery.Node =
      reader.readObject<UserWithUsernameQuery.Node> {
    ConcertsNodeReader(it) }
}
