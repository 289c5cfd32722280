/*
 * Function object that builds UserWithUsernameQuery.Artist1 from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object AsSingleArtistReader : (ResponseReader) -> UserWithUsernameQuery.Artist1 {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.Artist1 =
      UserWithUsernameQuery.Artist1.invoke(reader)
}
