/*
 * Adapts Node.invoke to Apollo's ResponseFieldMapper interface; the reading logic stays in Node
 * and this object only forwards the reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node

object NodeMapper : ResponseFieldMapper<Node> {
  override fun map(responseReader: ResponseReader): Node = Node.invoke(responseReader)
}
