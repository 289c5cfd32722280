/*
 * A function object that builds an Albums value from a ResponseReader by delegating to
 * Albums.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Albums

import kotlin.jvm.functions.Function1

internal object AsArtistAlbumsReader : Function1<ResponseReader, Albums> {
  override fun invoke(reader: ResponseReader): Albums = Albums.invoke(reader)
}
