/*
 * Function object that builds a Concerts value from a response reader by forwarding to
 * Concerts.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UserWithUsernameQuery.Concerts

internal object AsArtistConcertsReader : Function1<ResponseReader, Concerts> {
  override fun invoke(reader: ResponseReader): Concerts = Concerts.invoke(reader)
}
