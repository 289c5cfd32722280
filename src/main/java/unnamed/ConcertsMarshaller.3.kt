/*
 * Writes each Node of a nullable list as a list item through the node's own marshaller; a null
 * list writes nothing.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

object ConcertsMarshaller : (List<UserWithUsernameQuery.Node?>?, ResponseWriter.ListItemWriter) ->
    Unit {
  override fun invoke(list: List<UserWithUsernameQuery.Node?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null element is not skipped: writeObject still gets a call for it, with a null marshaller.
    list?.forEach { listItemValue_ ->
      listItemWriter.writeObject(listItemValue_?.marshaller())
    }
  }
}
