/*
 * Wraps Concerts.invoke as a plain one-argument function, letting callers pass it wherever a
 * reader producing Concerts is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object ArtistWithUsernameConcertsReader : Function1<ResponseReader, ArtistWithUsernameQuery.Concerts> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Concerts.invoke(reader)
}
