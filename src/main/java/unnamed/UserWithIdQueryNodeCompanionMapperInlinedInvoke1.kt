/*
 * Exposes UserWithIdQuery.Node.invoke as a ResponseFieldMapper, so callers get the built Node
 * typed only as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object UserWithIdQueryNodeCompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return UserWithIdQuery.Node.invoke(responseReader)
  }
}
