/*
 * A function object that builds a Node2 from a ResponseReader by delegating to Node2.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Node2

internal object AlbumsNodeReader : Function1<ResponseReader, Node2> {
  override fun invoke(reader: ResponseReader): Node2 = Node2.invoke(reader)
}
