/*
 * Writes a list of Node2 values through a ListItemWriter, one item per element, using each
 * element's own marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithIdQuery.Node2

import kotlin.jvm.functions.Function2

internal object AlbumsNodesMarshaller : Function2<List<Node2?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Node2?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and a null element reaches writeObject as null.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
