/*
 * Writes each Node1 of a list in order as a nested object; a null element passes a null marshaller
 * to writeObject, and a null list writes nothing.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithUsernameQuery.Node1

internal object TracksNodesWriter : (List<Node1?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Node1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
