/*
 * Function object that builds an Avatar from a response reader by forwarding to Avatar.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Avatar

internal object AsArtistAvatarReader : Function1<ResponseReader, Avatar> {
  override fun invoke(reader: ResponseReader): Avatar = Avatar.invoke(reader)
}
