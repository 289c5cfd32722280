/*
 * A function object that builds a Node4 from a ResponseReader by delegating to Node4.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Node4

internal object ArtistsNodeReader : Function1<ResponseReader, Node4> {
  override fun invoke(reader: ResponseReader): Node4 = Node4.invoke(reader)
}
