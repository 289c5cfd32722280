/*
 * Writes a list of nullable Node3 values one by one through the list item writer.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UserWithIdQuerySimilarArtistsMarshaller11 : (List<UserWithIdQuery.Node3?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<UserWithIdQuery.Node3?>?, listWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null entry reaches writeObject as null instead of being
    // skipped.
    list?.forEach { listItem ->
      listWriter.writeObject(listItem?.marshaller())
    }
  }
}
