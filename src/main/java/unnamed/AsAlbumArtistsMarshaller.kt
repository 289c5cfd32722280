/*
 * Writes a list of Artist values through a ListItemWriter, one item per element, using each
 * element's own marshaller.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.UserWithIdQuery.Artist

import kotlin.jvm.functions.Function2

internal object AsAlbumArtistsMarshaller : Function2<List<Artist>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Artist>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and the elements are non-null, so marshaller() is called
    // without a null check.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
