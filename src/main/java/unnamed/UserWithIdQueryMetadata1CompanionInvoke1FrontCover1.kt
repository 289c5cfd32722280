/*
 * Adapts UserWithIdQuery.FrontCover1.invoke into a function object that turns a ResponseReader
 * into a FrontCover1 value.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryMetadata1CompanionInvoke1FrontCover1 : (ResponseReader) -> UserWithIdQuery.FrontCover1 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.FrontCover1 {
    return UserWithIdQuery.FrontCover1.invoke(reader)
  }
}
