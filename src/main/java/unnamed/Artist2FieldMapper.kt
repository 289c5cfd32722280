/*
 * Adapts Apollo's ResponseFieldMapper to Artist2 by handing the response reader straight to
 * Artist2.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Artist2FieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) = ArtistWithUsernameQuery.Artist2.invoke(responseReader)
}
