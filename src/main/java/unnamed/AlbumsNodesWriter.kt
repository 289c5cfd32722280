/*
 * Writes a list of Node1 values through a ListItemWriter, making one writeObject call per element
 * with that element's marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object AlbumsNodesWriter :
    Function2<List<ArtistWithUsernameQuery.Node1?>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(
        list: List<ArtistWithUsernameQuery.Node1?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing at all. A null element passes null to writeObject in place of
        // a marshaller, so element count and positions are kept.
        if (list != null) {
            for (item: ArtistWithUsernameQuery.Node1? in list) {
                listItemWriter.writeObject(item?.marshaller())
            }
        }
    }
}
