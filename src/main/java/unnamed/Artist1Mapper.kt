/*
 * Adapts Artist1.invoke to the ResponseFieldMapper interface, so a mapper instance can build an
 * Artist1 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Artist1

class Artist1Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Artist1 {
    return Artist1.invoke(responseReader)
  }
}
