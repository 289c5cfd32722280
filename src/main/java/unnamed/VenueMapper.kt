/*
 * Maps a ResponseReader to a Venue through its companion invoke; NodeVenueReader calls the same
 * invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VenueMapper : ResponseFieldMapper<ArtistWithUsernameQuery.Venue> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Venue = ArtistWithUsernameQuery.Venue.invoke(responseReader)
  }
