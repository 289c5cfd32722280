/*
 * Function object that builds UserWithUsernameQuery.Avatar1 from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object AsLabelAvatarReader : (ResponseReader) -> UserWithUsernameQuery.Avatar1 {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.Avatar1 =
      UserWithUsernameQuery.Avatar1.invoke(reader)
}
