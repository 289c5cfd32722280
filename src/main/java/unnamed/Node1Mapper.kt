/*
 * Maps a ResponseReader to a Node1 by delegating to the Node1 companion invoke, keeping no state.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1Mapper : ResponseFieldMapper<ArtistWithUsernameQuery.Node1> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Node1 = ArtistWithUsernameQuery.Node1.invoke(responseReader)
  }
