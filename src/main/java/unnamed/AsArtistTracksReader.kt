/*
 * A function object that builds a Tracks value from a ResponseReader by delegating to
 * Tracks.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Tracks

import kotlin.jvm.functions.Function1

internal object AsArtistTracksReader : Function1<ResponseReader, Tracks> {
  override fun invoke(reader: ResponseReader): Tracks = Tracks.invoke(reader)
}
