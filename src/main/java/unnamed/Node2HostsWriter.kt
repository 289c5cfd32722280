/*
 * Writes each Host of a list as a nested object through its own marshaller, in list order; a null
 * list writes no items.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithUsernameQuery.Host

internal object Node2HostsWriter : (List<Host>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Host>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
