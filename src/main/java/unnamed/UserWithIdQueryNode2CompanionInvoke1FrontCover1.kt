/*
 * Maps a ResponseReader to a UserWithIdQuery.FrontCover2 through its invoke, even though the
 * object name ends in FrontCover1.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryNode2CompanionInvoke1FrontCover1 : (ResponseReader) -> UserWithIdQuery.FrontCover2 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.FrontCover2 {
    return UserWithIdQuery.FrontCover2.invoke(reader)
  }
}
