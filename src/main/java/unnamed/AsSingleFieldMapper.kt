/*
 * Adapts Apollo's ResponseFieldMapper to AsSingle by handing the response reader straight to
 * AsSingle.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsSingleFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) = ArtistWithUsernameQuery.AsSingle.invoke(responseReader)
}
