/*
 * Adapts AsArtist.invoke to the ResponseFieldMapper interface, so a mapper instance can build an
 * AsArtist from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.AsArtist

class AsArtistMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): AsArtist {
    return AsArtist.invoke(responseReader)
  }
}
