/*
 * Function object that builds UserWithUsernameQuery.Artists from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object AsLabelArtistsReader : (ResponseReader) -> UserWithUsernameQuery.Artists {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.Artists =
      UserWithUsernameQuery.Artists.invoke(reader)
}
