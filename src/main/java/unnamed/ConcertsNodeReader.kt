/*
 * Reads one Node from a ResponseReader by delegating to the Node companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.Node

internal object ConcertsNodeReader : Function1<ResponseReader, Node> {
    override fun invoke(reader: ResponseReader): Node = Node.invoke(reader)
  }
