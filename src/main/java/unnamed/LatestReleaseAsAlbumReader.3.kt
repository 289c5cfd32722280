/*
 * Function object that builds UserWithUsernameQuery.AsAlbum from a response reader by handing the
 * reader to that type's invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object LatestReleaseAsAlbumReader : (ResponseReader) -> UserWithUsernameQuery.AsAlbum {
  override fun invoke(reader: ResponseReader): UserWithUsernameQuery.AsAlbum =
      UserWithUsernameQuery.AsAlbum.invoke(reader)
}
