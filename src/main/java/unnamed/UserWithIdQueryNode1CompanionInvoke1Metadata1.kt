/*
 * Wraps UserWithIdQuery.Metadata1.invoke as a function object that maps a ResponseReader to a
 * Metadata1 value.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryNode1CompanionInvoke1Metadata1 : (ResponseReader) -> UserWithIdQuery.Metadata1 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.Metadata1 {
    return UserWithIdQuery.Metadata1.invoke(reader)
  }
}
