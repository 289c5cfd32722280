/*
 * Writes each Artist2 of a list as a nested object through its own marshaller, in list order; a
 * null list writes no items at all.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithUsernameQuery.Artist2

internal object Node2ArtistsWriter : (List<Artist2>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Artist2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
