/*
 * Writes a list of Artist2 values one by one, handing each item's marshaller to the list item
 * writer.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UserWithIdQueryNode2Marshaller11 : (List<UserWithIdQuery.Artist2>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<UserWithIdQuery.Artist2>?, listWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all.
    list?.forEach { listItem ->
      listWriter.writeObject(listItem.marshaller())
    }
  }
}
