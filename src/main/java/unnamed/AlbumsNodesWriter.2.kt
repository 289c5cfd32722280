/*
 * Writes a list of Node2 values one object per element. A null list writes nothing, and a null
 * element reaches writeObject as a null marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithUsernameQuery.Node2

internal object AlbumsNodesWriter : Function2<List<Node2?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(list: List<Node2?>?, listItemWriter: ResponseWriter.ListItemWriter) { list?.forEach {
          value -> listItemWriter.writeObject(value?.marshaller()) } }
}
