/*
 * Parses the Venue object of UserWithUsernameQuery from a ResponseReader and returns it as Any to
 * fit ResponseFieldMapper<Any>.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VenueResponseMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return UserWithUsernameQuery.Venue.invoke(responseReader)
  }
}
