/*
 * Function object that builds UserWithUsernameQuery.Cover from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object AsSingleCoverReader : (ResponseReader) -> UserWithUsernameQuery.Cover {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.Cover =
      UserWithUsernameQuery.Cover.invoke(reader)
}
