/*
 * Reads an AsAlbum from a ResponseReader by delegating to the AsAlbum companion invoke.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.AsAlbum

internal object LatestReleaseAsAlbumReader : Function1<ResponseReader, AsAlbum> {
    override
        fun invoke(reader: ResponseReader): AsAlbum = AsAlbum.invoke(reader)
  }
