/*
 * A function object that builds a FrontCover from a ResponseReader by delegating to
 * FrontCover.invoke, for use wherever a reader function is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.FrontCover

import kotlin.jvm.functions.Function1

internal object AsAlbumFrontCoverReader : Function1<ResponseReader, FrontCover> {
  override fun invoke(reader: ResponseReader): FrontCover = FrontCover.invoke(reader)
}
