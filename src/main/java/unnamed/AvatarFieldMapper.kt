/*
 * Adapts Apollo's ResponseFieldMapper to Avatar by handing the response reader straight to
 * Avatar.invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AvatarFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) = ArtistWithUsernameQuery.Avatar.invoke(responseReader)
}
