/*
 * Reads one list element as a nested object and hands that object's reader to ArtistsNodeReader,
 * which builds the Node4.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Node4

import kotlin.jvm.functions.Function1

internal object ArtistsNodesListReader : Function1<ResponseReader.ListItemReader, Node4> {
  override fun invoke(reader: ResponseReader.ListItemReader): Node4 = reader.readObject(ArtistsNodeReader)
}
