/*
 * Reads an ArtistWithUsername from a ResponseReader by delegating to the ArtistWithUsername
 * companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.ArtistWithUsername

internal object DataArtistWithUsernameReader : Function1<ResponseReader, ArtistWithUsername> {
    override
        fun invoke(reader: ResponseReader): ArtistWithUsername = ArtistWithUsername.invoke(reader)
  }
