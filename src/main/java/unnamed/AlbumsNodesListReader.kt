/*
 * Reads one list element as a nested object and hands that object's reader to AlbumsNodeReader,
 * which builds the Node2.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Node2

import kotlin.jvm.functions.Function1

internal object AlbumsNodesListReader : Function1<ResponseReader.ListItemReader, Node2> {
  override fun invoke(reader: ResponseReader.ListItemReader): Node2 = reader.readObject(AlbumsNodeReader)
}
