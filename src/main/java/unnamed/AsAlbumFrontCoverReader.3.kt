/*
 * Function object that builds a FrontCover from a response reader by forwarding to
 * FrontCover.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.FrontCover

internal object AsAlbumFrontCoverReader : Function1<ResponseReader, FrontCover> {
  override fun invoke(reader: ResponseReader): FrontCover = FrontCover.invoke(reader)
}
