/*
 * Writes a nullable list of Artist2 values into a ListItemWriter, one list item per entry, using
 * each entry's marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.ArtistWithUsernameQuery.Artist2

internal object Node1Marshaller : Function2<List<Artist2>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Artist2>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // A null list writes no items; entries cannot be null, so every item gets a marshaller.
      if (list != null) {
        list.forEach { it: Artist2 ->
            listItemWriter.writeObject(it.marshaller())
          }
      }
    }
  }
