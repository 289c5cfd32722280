/*
 * Maps a ResponseReader to a Metadata value by delegating to the Metadata companion invoke,
 * keeping no state.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetadataMapper : ResponseFieldMapper<ArtistWithUsernameQuery.Metadata> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.Metadata = ArtistWithUsernameQuery.Metadata.invoke(responseReader)
  }
