/*
 * Adapts Artist.invoke to the ResponseFieldMapper interface, so a mapper instance can build an
 * Artist from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Artist

class ArtistMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Artist {
    return Artist.invoke(responseReader)
  }
}
