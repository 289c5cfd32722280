/*
 * Writes a nullable list of nullable Node values into a ListItemWriter, one list item per Node,
 * using each Node's own marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.ArtistWithUsernameQuery.Node

internal object ConcertsMarshaller : Function2<List<Node?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Node?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // A null list writes no items.
      if (list != null) {
        list.forEach { it: Node? ->
            listItemWriter.writeObject(it?.marshaller())
          }
      }
    }
  }
