/*
 * Adapts AsLabel parsing to Apollo's ResponseFieldMapper by handing the reader to AsLabel.invoke
 * and returning the result as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.AsLabel

class AsLabelMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return AsLabel.invoke(responseReader)
  }
}
