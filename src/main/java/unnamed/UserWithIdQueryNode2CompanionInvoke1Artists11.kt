/*
 * Function object that builds an Artist2 by passing the object reader to
 * UserWithIdQuery.Artist2.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserWithIdQueryNode2CompanionInvoke1Artists11 : (ResponseReader) -> UserWithIdQuery.Artist2 {
  override fun invoke(reader: ResponseReader): UserWithIdQuery.Artist2 {
    return UserWithIdQuery.Artist2.invoke(reader)
  }
}
