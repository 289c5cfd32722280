/*
 * Function object that turns a ResponseReader into a Venue by calling
 * UserWithIdQuery.Venue.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryNodeCompanionInvoke1Venue1 : (ResponseReader) -> UserWithIdQuery.Venue {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.Venue {
    return UserWithIdQuery.Venue.invoke(reader)
  }
}
