/*
 * Exposes Venue.invoke as a function object that builds a Venue from a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Venue

internal object VenueReader : (ResponseReader) -> Venue {
  override fun invoke(reader: ResponseReader): Venue = Venue.invoke(reader)
}
