/*
 * Adapts Albums.invoke to the ResponseFieldMapper interface, so a mapper instance can build an
 * Albums value from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Albums

class AlbumsMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Albums {
    return Albums.invoke(responseReader)
  }
}
