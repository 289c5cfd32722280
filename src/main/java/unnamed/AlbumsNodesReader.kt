/*
 * Reads a single list element as a nested object by giving AlbumsNodeReader to readObject, so each
 * element becomes one Node1.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

internal object AlbumsNodesReader : Function1<ResponseReader.ListItemReader, ArtistWithUsernameQuery.Node1> {
    override operator fun invoke(reader: ResponseReader.ListItemReader) = AlbumsNodeReader.let {
        reader.readObject(it)
    }
}
