/*
 * Gives Apollo a ResponseFieldMapper for Venue objects, building each one through Venue's
 * companion invoke with the supplied reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VenueFieldMapper : ResponseFieldMapper<UserWithIdQuery.Venue> {
    override fun map(responseReader: ResponseReader): UserWithIdQuery.Venue {
        return UserWithIdQuery.Venue.invoke(responseReader)
    }
}
