/*
 * Adapts Apollo's ResponseFieldMapper to Artist1 by handing the response reader straight to
 * Artist1.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Artist1FieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) = ArtistWithUsernameQuery.Artist1.invoke(responseReader)
}
