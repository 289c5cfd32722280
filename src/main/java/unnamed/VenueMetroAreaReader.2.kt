/*
 * A singleton Function1 that hands its ResponseReader to UserWithUsernameQuery.MetroArea.invoke,
 * so the MetroArea parser can be passed as a value.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object VenueMetroAreaReader : Function1<ResponseReader, UserWithUsernameQuery.MetroArea> {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.MetroArea = UserWithUsernameQuery.MetroArea.invoke(reader)
}
