/*
 * Adapts Node1.invoke to Apollo's ResponseFieldMapper interface; the reading logic stays in Node1
 * and this object only forwards the reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node1

object Node1Mapper : ResponseFieldMapper<Node1> {
  override fun map(responseReader: ResponseReader): Node1 = Node1.invoke(responseReader)
}
