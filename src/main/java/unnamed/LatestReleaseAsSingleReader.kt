/*
 * Reads an AsSingle from a ResponseReader through its companion invoke, in the same way as
 * LatestReleaseAsAlbumReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.ArtistWithUsernameQuery.AsSingle

internal object LatestReleaseAsSingleReader : Function1<ResponseReader, AsSingle> {
    override
        fun invoke(reader: ResponseReader): AsSingle = AsSingle.invoke(reader)
  }
