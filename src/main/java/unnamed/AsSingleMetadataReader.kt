/*
 * Wraps Metadata.invoke as a plain one-argument function, letting callers pass it wherever a
 * reader producing Metadata is expected.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AsSingleMetadataReader : Function1<ResponseReader, ArtistWithUsernameQuery.Metadata> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Metadata.invoke(reader)
}
