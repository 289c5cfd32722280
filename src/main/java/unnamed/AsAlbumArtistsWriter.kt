/*
 * Writes a list of Artist values through a ListItemWriter, making one writeObject call per element
 * with that element's marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object AsAlbumArtistsWriter :
    Function2<List<ArtistWithUsernameQuery.Artist>?, ResponseWriter.ListItemWriter, Unit> {
    override operator fun invoke(
        list: List<ArtistWithUsernameQuery.Artist>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing. Elements are typed non-null, so every element contributes
        // its own marshaller and none writes null.
        if (list != null) {
            for (item: ArtistWithUsernameQuery.Artist in list) {
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}
