/*
 * Adapts Apollo's ResponseFieldMapper to Albums by handing the response reader straight to
 * Albums.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AlbumsFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) = ArtistWithUsernameQuery.Albums.invoke(responseReader)
}
