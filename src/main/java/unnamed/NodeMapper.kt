/*
 * Maps a ResponseReader to a Node through its companion invoke; ConcertsNodeReader calls the same
 * invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeMapper : ResponseFieldMapper<ArtistWithUsernameQuery.Node> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Node = ArtistWithUsernameQuery.Node.invoke(responseReader)
  }
