/*
 * Reads a Venue from a ResponseReader by delegating to the Venue companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.Venue

internal object NodeVenueReader : Function1<ResponseReader, Venue> {
    override fun invoke(reader: ResponseReader): Venue = Venue.invoke(reader)
  }
