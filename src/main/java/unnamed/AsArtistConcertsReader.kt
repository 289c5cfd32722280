/*
 * A function object that builds a Concerts value from a ResponseReader by delegating to
 * Concerts.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithIdQuery.Concerts

import kotlin.jvm.functions.Function1

internal object AsArtistConcertsReader : Function1<ResponseReader, Concerts> {
  override fun invoke(reader: ResponseReader): Concerts = Concerts.invoke(reader)
}
