/*
 * Maps a ResponseReader to a FrontCover1 through its companion invoke; FrontCoverMapper does the
 * same for FrontCover.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FrontCover1Mapper : ResponseFieldMapper<ArtistWithUsernameQuery.FrontCover1> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.FrontCover1 = ArtistWithUsernameQuery.FrontCover1.invoke(responseReader)
  }
