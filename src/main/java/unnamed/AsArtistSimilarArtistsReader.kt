/*
 * A function object that builds a SimilarArtists value from a ResponseReader by delegating to
 * SimilarArtists.invoke, for use as a nested object reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.SimilarArtists

import kotlin.jvm.functions.Function1

internal object AsArtistSimilarArtistsReader : Function1<ResponseReader, SimilarArtists> {
  override fun invoke(reader: ResponseReader): SimilarArtists = SimilarArtists.invoke(reader)
}
