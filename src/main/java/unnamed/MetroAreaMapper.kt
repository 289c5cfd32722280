/*
 * Maps a ResponseReader to a MetroArea through its companion invoke; VenueMetroAreaReader calls
 * the same invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetroAreaMapper : ResponseFieldMapper<ArtistWithUsernameQuery.MetroArea> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.MetroArea = ArtistWithUsernameQuery.MetroArea.invoke(responseReader)
  }
