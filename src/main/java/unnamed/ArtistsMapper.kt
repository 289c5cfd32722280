/*
 * Adapts Artists.invoke to the ResponseFieldMapper interface, so a mapper instance can build an
 * Artists value from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Artists

class ArtistsMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Artists {
    return Artists.invoke(responseReader)
  }
}
