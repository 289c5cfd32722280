/*
 * Builds the Data result of UserWithUsernameQuery from a ResponseReader and returns it as Any to
 * fit ResponseFieldMapper<Any>.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return UserWithUsernameQuery.Data.invoke(responseReader)
  }
}
