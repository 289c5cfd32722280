/*
 * Wraps Node1.invoke as a plain one-argument function, so other readers can pass it when building
 * Node1 objects.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AlbumsNodeReader : Function1<ResponseReader, ArtistWithUsernameQuery.Node1> {
    override operator fun invoke(reader: ResponseReader) = ArtistWithUsernameQuery.Node1.invoke(reader)
}
