/*
 * Writes a list of Artist values one object per element. The elements are non-null, so each one
 * passes its own marshaller, and a null list writes nothing.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithUsernameQuery.Artist

internal object AsAlbumArtistsWriter : Function2<List<Artist>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(list: List<Artist>?, listItemWriter: ResponseWriter.ListItemWriter) { list?.forEach { value
        -> listItemWriter.writeObject(value.marshaller()) } }
}
