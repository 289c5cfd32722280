/*
 * Function object that builds UserWithUsernameQuery.AsSingle from a response reader by handing the
 * reader straight to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object LatestReleaseAsSingleReader : (ResponseReader) -> UserWithUsernameQuery.AsSingle {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.AsSingle =
      UserWithUsernameQuery.AsSingle.invoke(reader)
}
