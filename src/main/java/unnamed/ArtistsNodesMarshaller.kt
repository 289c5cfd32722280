/*
 * Writes a list of Node4 values through a ListItemWriter, one item per element, using each
 * element's own marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithIdQuery.Node4

import kotlin.jvm.functions.Function2

internal object ArtistsNodesMarshaller : Function2<List<Node4?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Node4?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and a null element reaches writeObject as null.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
