/*
 * Function object that builds UserWithUsernameQuery.User from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object DataUserReader : (ResponseReader) -> UserWithUsernameQuery.User {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.User =
      UserWithUsernameQuery.User.invoke(reader)
}
