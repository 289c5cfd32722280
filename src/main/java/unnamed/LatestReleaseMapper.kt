/*
 * Maps a ResponseReader to a LatestRelease through its companion invoke; AsAlbum and AsSingle have
 * their own readers.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LatestReleaseMapper : ResponseFieldMapper<ArtistWithUsernameQuery.LatestRelease> {
    override fun map(responseReader: ResponseReader): ArtistWithUsernameQuery.LatestRelease = ArtistWithUsernameQuery.LatestRelease.invoke(responseReader)
  }
