/*
 * Maps a ResponseReader to a Cover by delegating to the Cover companion invoke, keeping no state.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CoverMapper : ResponseFieldMapper<ArtistWithUsernameQuery.Cover> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Cover = ArtistWithUsernameQuery.Cover.invoke(responseReader)
  }
