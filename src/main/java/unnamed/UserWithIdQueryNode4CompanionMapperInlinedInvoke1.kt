/*
 * Exposes UserWithIdQuery.Node4.invoke as a ResponseFieldMapper, so callers get the built Node4
 * typed only as Any?.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object UserWithIdQueryNode4CompanionMapperInlinedInvoke1 : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return UserWithIdQuery.Node4.invoke(responseReader)
  }
}
