/*
 * Adapts Node3.invoke to Apollo's ResponseFieldMapper interface; the reading logic stays in Node3
 * and this object only forwards the reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node3

object Node3Mapper : ResponseFieldMapper<Node3> {
  override fun map(responseReader: ResponseReader): Node3 = Node3.invoke(responseReader)
}
