/*
 * Exposes Node1.invoke as a function object that builds a Node1 from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Node1

internal object Node1Reader : (ResponseReader) -> Node1 {
  override fun invoke(reader: ResponseReader): Node1 = Node1.invoke(reader)
}
