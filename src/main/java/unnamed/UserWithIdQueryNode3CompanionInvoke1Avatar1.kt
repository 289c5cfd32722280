/*
 * Function object that turns a ResponseReader into an Avatar1 by calling
 * UserWithIdQuery.Avatar1.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryNode3CompanionInvoke1Avatar1 : (ResponseReader) -> UserWithIdQuery.Avatar1 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.Avatar1 {
    return UserWithIdQuery.Avatar1.invoke(reader)
  }
}
