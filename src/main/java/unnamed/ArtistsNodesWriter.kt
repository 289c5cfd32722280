/*
 * Writes a list of Node3 values one object per element. A null list writes nothing, and a null
 * element reaches writeObject as a null marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithUsernameQuery.Node3

internal object ArtistsNodesWriter : Function2<List<Node3?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(list: List<Node3?>?, listItemWriter: ResponseWriter.ListItemWriter) { list?.forEach {
          value -> listItemWriter.writeObject(value?.marshaller()) } }
}
