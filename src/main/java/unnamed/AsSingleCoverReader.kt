/*
 * Wraps Cover.invoke as a plain one-argument function, letting callers pass it where a reader
 * producing Cover is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AsSingleCoverReader : Function1<ResponseReader, ArtistWithUsernameQuery.Cover> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Cover.invoke(reader)
}
