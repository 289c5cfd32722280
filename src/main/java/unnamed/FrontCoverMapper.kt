/*
 * Maps a ResponseReader to a FrontCover through the FrontCover companion invoke, keeping no state
 * between calls.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FrontCoverMapper : ResponseFieldMapper<ArtistWithUsernameQuery.FrontCover> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.FrontCover = ArtistWithUsernameQuery.FrontCover.invoke(responseReader)
  }
