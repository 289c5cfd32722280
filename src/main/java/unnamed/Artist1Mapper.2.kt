/*
 * Adapts Artist1 parsing to Apollo's ResponseFieldMapper by handing the reader to Artist1.invoke
 * and returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artist1

class Artist1Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return Artist1.invoke(responseReader)
  }
}
