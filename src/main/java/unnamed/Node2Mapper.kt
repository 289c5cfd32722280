/*
 * Adapts Node2.invoke to Apollo's ResponseFieldMapper interface; the reading logic stays in Node2
 * and this object only forwards the reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node2

object Node2Mapper : ResponseFieldMapper<Node2> {
  override fun map(responseReader: ResponseReader): Node2 = Node2.invoke(responseReader)
}
