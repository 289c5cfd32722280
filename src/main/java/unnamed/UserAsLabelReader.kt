/*
 * A singleton Function1 that hands its ResponseReader to UserWithUsernameQuery.AsLabel.invoke, so
 * the AsLabel parser can be passed as a value.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserAsLabelReader : Function1<ResponseReader, UserWithUsernameQuery.AsLabel> {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.AsLabel = UserWithUsernameQuery.AsLabel.invoke(reader)
}
