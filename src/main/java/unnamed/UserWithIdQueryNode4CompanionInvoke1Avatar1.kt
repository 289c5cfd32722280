/*
 * Builds an Avatar3 from a ResponseReader through UserWithIdQuery.Avatar3.invoke, even though the
 * name ends in Avatar1.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryNode4CompanionInvoke1Avatar1 : (ResponseReader) -> UserWithIdQuery.Avatar3 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.Avatar3 {
    return UserWithIdQuery.Avatar3.invoke(reader)
  }
}
