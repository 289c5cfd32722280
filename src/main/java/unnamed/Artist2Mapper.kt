/*
 * Adapts Artist2.invoke to the ResponseFieldMapper interface, so a mapper instance can build an
 * Artist2 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Artist2

class Artist2Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Artist2 {
    return Artist2.invoke(responseReader)
  }
}
