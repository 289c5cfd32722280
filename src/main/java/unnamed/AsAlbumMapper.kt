/*
 * Adapts AsAlbum.invoke to the ResponseFieldMapper interface, so a mapper instance can build an
 * AsAlbum from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.AsAlbum

class AsAlbumMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): AsAlbum {
    return AsAlbum.invoke(responseReader)
  }
}
