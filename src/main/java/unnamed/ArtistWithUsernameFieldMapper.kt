/*
 * Adapts Apollo's ResponseFieldMapper to ArtistWithUsername by handing the response reader
 * straight to ArtistWithUsername.invoke without other steps.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtistWithUsernameFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader) =
        ArtistWithUsernameQuery.ArtistWithUsername.invoke(responseReader)
}
