/*
 * Adapts Artist2 parsing to Apollo's ResponseFieldMapper by handing the reader to Artist2.invoke
 * and returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Artist2

class Artist2Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return Artist2.invoke(responseReader)
  }
}
