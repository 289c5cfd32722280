/*
 * Reads one list item as an object, then parses that object into a Node through
 * ConcertsNodeReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.Node

internal object ConcertsNodesReader : Function1<ResponseReader.ListItemReader, Node> {
    override fun invoke(reader: ResponseReader.ListItemReader): Node = reader.readObject(ConcertsNodeReader)
  }
