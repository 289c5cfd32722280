/*
 * Adapts Apollo's ResponseFieldMapper to Artist by handing the response reader straight to
 * Artist.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtistFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) = ArtistWithUsernameQuery.Artist.invoke(responseReader)
}
