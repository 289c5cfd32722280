/*
 * A function object that builds an Avatar from a ResponseReader by delegating to Avatar.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Avatar

import kotlin.jvm.functions.Function1

internal object AsArtistAvatarReader : Function1<ResponseReader, Avatar> {
  override fun invoke(reader: ResponseReader): Avatar = Avatar.invoke(reader)
}
