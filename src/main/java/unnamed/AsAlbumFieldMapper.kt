/*
 * Adapts Apollo's ResponseFieldMapper to AsAlbum by handing the response reader straight to
 * AsAlbum.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsAlbumFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) = ArtistWithUsernameQuery.AsAlbum.invoke(responseReader)
}
