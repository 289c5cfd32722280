/*
 * Turns track metadata into two parallel forms: lists of TrackSong built field by field from
 * MediaMetadataCompat keys, and lists of MediaSessionCompat.QueueItem whose queue ids are
 * zero-based places in the list handed to convertToQueue. Most sources have both a
 * convert...ForAudioService method and a getQueue... method reading the same MusicProvider call.
 * An index in one list names the same track in the other only when both sides keep the same order.
 * Some pairs sort by the "trackIndex" value and others keep provider order, so a change to the
 * sorting on one side must be matched on the other. isIndexPlayable and getTrackIndexOnQueue then
 * check and look up positions in a built queue, and the object holds no state of its own.
 */
package com.syveza.syveza_android_app.features.auto

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.mixtapes.Covers
import com.syveza.syveza_android_app.player.IPlayerDataProvider

/**
 * Utility object to get a list of MediaSessionCompat.QueueItem's, or the matching list of
 * [TrackSong]s, for the different sources of tracks:
 *
 * 1. Artist
 * 2. Mixtape (also new and popular mixtapes)
 * 3. Library
 * 4. Downloads
 * 5. New singles
 * 6. Trending singles
 * 7. Search results
 * 8. Playlist
 * 9. Recommended
 */
object QueueHelper {

    // @formatter:off
    fun convertDownloadsForAudioService(musicProvider: MusicProvider): ArrayList<TrackSong> {
        // Downloaded tracks are read here, and the TrackSong list keeps this order unsorted, which
        // is the same order getDownloadsQueue feeds to convertToQueue. Index i therefore names the
        // same track in both lists as long as the provider returns one order on both reads.
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.downloaded

        // Filled in iteration order; an empty source gives an empty list, never null.
        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            // The media id is stored as text and parsed here. A non-numeric id throws
            // NumberFormatException, and an absent id fails on the null string, so one bad entry
            // ends the whole conversion rather than skipping that track.
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            // artistName has to be set before the Album's artist is built, because that Artist
            // copies audioTrack.artistName when it is created; moving this assignment later would
            // leave the display name unset.
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            // The playback URL comes from the custom "source" key rather than a standard
            // MediaMetadataCompat key, so whatever builds the metadata must put it there.
            audioTrack.audioUrl                     = track.getString("source")
            // getLong returns 0 when the key is missing, so a track without a duration gets 0. The
            // Long-to-Int narrowing keeps any value up to Int.MAX_VALUE unchanged, e.g. 215000 ms
            // stays 215000.
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            // Position comes from the custom "trackIndex" key, the same value the sorting
            // getQueue... methods order by; a missing key gives position 0.
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            // The Album is rebuilt from the flat metadata fields only: artists gets a single
            // Artist carrying the track's artist name, and covers gets only its large image.
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            // The art URI is stored as text in covers.large; a missing key leaves large null.
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            // toBoolean gives true only for the text "true" in any letter case, so values such as
            // "1" or "yes" become false.
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        // Returned in provider order, unlike the mixtape, library and playlist converters, which
        // sort by position.
        return convertedTracks
    }

    /**
     * Converts the recommended tracks for mixtapeId with the same field mapping and parse failures
     * as the downloads converter. It keeps provider order, the same unsorted order
     * getQueueFromRecommended uses.
     */
    fun convertRecommendedForAudioService(
        musicProvider: MusicProvider,
        mixtapeId: String?
    ): ArrayList<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.getTracksByRecommended(mixtapeId)

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        return convertedTracks
    }

    /**
     * Converts a mixtape's tracks and returns them sorted by position, which matches
     * getQueueFromMixtape sorting the same provider tracks by "trackIndex" before numbering them.
     */
    fun convertMixtapeForAudioService(
        musicProvider: MusicProvider,
        mixtapeId: String?
    ): List<TrackSong> {
        // getQueueFromMixtape reads this same provider call, so both sides start from the same
        // tracks before each sorts them.
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.getTracksByMixtape(mixtapeId)

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            audioTrack.album.covers                 = audioTrack.album.covers
            convertedTracks.add(audioTrack)
        }

        // by position
        return convertedTracks.sortedBy { it.position }
    }

    /**
     * Converts the library tracks sorted by position. getLibraryQueue and
     * convertTracksForAudioService read the same libraryTracks but keep provider order. Their
     * indexes line up with this list only when the provider already returns the tracks in position
     * order.
     */
    fun convertLibraryForAudioService(musicProvider: MusicProvider): List<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.libraryTracks

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            convertedTracks.add(audioTrack)
        }

        // by position
        return convertedTracks.sortedBy { it.position }
    }

    /**
     * New-mixtape tracks get the same mapping and are sorted by position to match
     * getQueueFromNewMixtape. For example, positions 3, 1, 2 come back as 1, 2, 3, and equal
     * positions keep provider order because sortedBy is stable.
     */
    fun convertNewMixtapeForAudioService(
        musicProvider: MusicProvider,
        mixtapeId: String?
    ): List<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.getTracksByNewMixtape(mixtapeId)

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            convertedTracks.add(audioTrack)
        }

        // by position
        return convertedTracks.sortedBy { it.position }
    }

    /**
     * Sorted by position (trackIndex) so it lines up with getQueueFromPlaylist, which sorts the
     * metadata by the same value.
     */
    fun convertPlaylistForAudioService(
        musicProvider: MusicProvider,
        playlistId: String?
    ): List<TrackSong> {
        // A null playlistId is passed straight to the provider, which decides what comes back; an
        // empty iterable yields an empty list.
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.getTracksByPlaylist(playlistId)

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            // position is the Int form of "trackIndex", so sorting by it here and by the Long
            // value in getQueueFromPlaylist gives the same order for every index that fits in an
            // Int.
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        // by position
        return convertedTracks.sortedBy { it.position }
    }

    /**
     * Converts new singles in provider order, the same order getNewSinglesQueue passes to
     * convertToQueue.
     */
    fun convertNewSinglesForAudioService(musicProvider: MusicProvider): ArrayList<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.getNewSingles()

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply {  this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        return convertedTracks
    }

    /**
     * Reads the same libraryTracks as convertLibraryForAudioService but keeps provider order and
     * also maps "licensed". Its indexes therefore line up with getLibraryQueue, which is unsorted
     * too.
     */
    fun convertTracksForAudioService(musicProvider: MusicProvider): ArrayList<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> = (
            musicProvider.libraryTracks)

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        return convertedTracks
    }

    /**
     * Converts search results the caller already holds, so no provider is read. Order is kept,
     * matching getQueueFromAlgoliaSearch when both are given the same list.
     */
    fun convertSearchResultsForAudioService(
        tracks: ArrayList<MediaMetadataCompat>
    ): ArrayList<TrackSong> {

        // An empty results list gives an empty result.
        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack      = TrackSong()
            audioTrack.id       = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title    = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl = track.getString("source")
            audioTrack.duration = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position = track.getLong("trackIndex").toInt()
            audioTrack.album    = Album()
            audioTrack.album.artists = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.title = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            // Covers is created first and its large image set afterwards, which ends in the same
            // state as the apply form used by the other converters.
            audioTrack.album.covers = Covers()
            audioTrack.album.covers.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
            audioTrack.album.covers = audioTrack.album.covers
            audioTrack.licensed = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        return convertedTracks
    }

    /**
     * Trending singles are converted in provider order, matching getTrendingQueue.
     */
    fun convertTrendingSinglesForAudioService(musicProvider: MusicProvider): ArrayList<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> = musicProvider.trendingSingles
        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        return convertedTracks
    }

    /**
     * Artist tracks are converted in provider order. getQueueFromArtist also leaves them unsorted,
     * so index i matches in both as long as the provider returns one order for the same artistId.
     */
    fun convertArtistForAudioService(
        musicProvider: MusicProvider, artistId: String?
    ): ArrayList<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> = musicProvider.getTracksByArtist(artistId)

        val convertedTracks: ArrayList<TrackSong> = ArrayList()
        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.album.title                  = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        return convertedTracks
    }

    /**
     * Popular-mixtape tracks are sorted by position, matching getQueueFromPopularMixtape, which
     * sorts the same provider tracks by "trackIndex".
     */
    fun convertPopularForAudioService(
        musicProvider: MusicProvider,
        mixtapeId: String?
    ): List<TrackSong> {
        val tracks: Iterable<MediaMetadataCompat> =
            musicProvider.getTracksByPopularMixtape(mixtapeId)

        val convertedTracks: ArrayList<TrackSong> = ArrayList()

        for (track in tracks) {
            val audioTrack                          = TrackSong()
            audioTrack.id                           = track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
            audioTrack.title                        = track.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            audioTrack.artistName                   = track.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            audioTrack.audioUrl                     = track.getString("source")
            audioTrack.duration                     = track.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
            audioTrack.position                     = track.getLong("trackIndex").toInt()
            audioTrack.album                        = Album()
            audioTrack.album.artists                = arrayOf(Artist().apply { this.displayname = audioTrack.artistName })
            audioTrack.album.covers                 = Covers().apply { this.large = track.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) }
            audioTrack.licensed                     = track.getString("licensed").toBoolean()
            convertedTracks.add(audioTrack)
        }

        // by position
        return convertedTracks.sortedBy { it.position }
    }
    // @formatter:on

    private fun convertToQueue(
        tracks: Iterable<MediaMetadataCompat>
    ): List<MediaSessionCompat.QueueItem> {

        val queue: MutableList<MediaSessionCompat.QueueItem> = ArrayList()

        // Each queue id is the item's zero-based place in the iterable as given, not its
        // "trackIndex". After sorting tracks with indexes 5, 2, 9, the ids are 0, 1, 2 for tracks
        // 2, 5, 9, so callers must sort before calling if ids should follow track order.
        tracks.forEachIndexed { index, track ->
            queue.add(MediaSessionCompat.QueueItem(track.description, index.toLong()))
        }

        // An empty input gives an empty queue.
        return queue
    }

    /**
     * Create a queue from the tracks of the given artist.
     *
     * @param musicProvider
     * @param artistId
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getQueueFromArtist(
        musicProvider: MusicProvider, artistId: String?
    ): List<MediaSessionCompat.QueueItem>  =
            convertToQueue(musicProvider.getTracksByArtist(artistId))

    /**
     * Converts the results of our search in Algolia into a Queue to send
     * to the AudioService so we can play the tracks acordingly
     *
     * @param searchResults
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getQueueFromAlgoliaSearch(
        searchResults: Iterable<MediaMetadataCompat>
    ) = convertToQueue(searchResults)

    /**
     * Create a queue from the downloaded tracks.
     *
     * @param musicProvider
     * @return [MediaSessionCompat.QueueItem]
     */
    fun getDownloadsQueue(
        musicProvider: MusicProvider
    ): List<MediaSessionCompat.QueueItem> {
        // Queue ids run from 0 over the downloaded tracks exactly as the provider returns them,
        // with no sort.
        return convertToQueue(musicProvider.downloaded)
    }

    /**
     * Create a queue from the library tracks.
     *
     * @param musicProvider
     * @return [MediaSessionCompat.QueueItem]
     */
    fun getLibraryQueue(
        musicProvider: MusicProvider
    ): List<MediaSessionCompat.QueueItem>  {
        // The library is queued in provider order, so ids follow that order and not the
        // "trackIndex" values.
        return convertToQueue(musicProvider.libraryTracks)
    }

    /**
     * Create a queue from the tracks of the given mixtape, sorted by track index.
     *
     * @param musicProvider
     * @param mixtapeId
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getQueueFromMixtape(
        musicProvider: MusicProvider, mixtapeId: String?
    ): List<MediaSessionCompat.QueueItem> {

        val tracks = musicProvider.getTracksByMixtape(mixtapeId)

        // Sorted on the Long "trackIndex" before numbering. A track missing that key reads 0 and
        // goes first, and equal values keep provider order.
        return convertToQueue(tracks.sortedBy {it.getLong("trackIndex")})
    }


    /**
     * Creates the queue from the tracks of the player data, skipping
     * tracks whose media id was already added.
     *
     * @param data
     * @return list containing [MediaSessionCompat.QueueItem]
     */

    fun getQueueFromPlayerDataProvider(data: IPlayerDataProvider): List<MediaSessionCompat.QueueItem> {

        // Collects metadata in player-data index order before duplicates are removed.
        val tracks = mutableListOf<MediaMetadataCompat>()

        // Reads indexes 0 to trackCount - 1, so every track of the player data is read.
        // With trackCount 0 the range is empty and the result is an empty queue, and no index
        // is read out of bounds.
        for (i in 0 until data.trackCount) {

            // getTrackInfo is called once per index, and each result is turned into
            // MediaMetadataCompat by MediaItemBuilder. The duplicate check below therefore
            // compares whatever media ids that builder sets.
            tracks.add(MediaItemBuilder.buildFromPlayerData((data.getTrackInfo(i))))
        }

        // The set answers "seen before" for each id, while uniqueTrackList keeps the surviving
        // tracks in their original order.
        val seenMediaIds = mutableSetOf<String>()
        val uniqueTrackList = mutableListOf<MediaMetadataCompat>()

        // The set's add returns false for a media id already seen, so the first occurrence is kept
        // and later duplicates are dropped without changing order. Example: trackCount 5 with ids
        // A, B, A, C, D reads A, B, A, C, D and keeps A, B, C, D.
        tracks.forEach() { track ->
            if (seenMediaIds.add(track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) uniqueTrackList.add(track)   }


        // Queue ids are numbered over the deduplicated list. In the A, B, A, C, D example, C gets
        // id 2 though it sits at player-data index 3, so a player-data index equals a queue id
        // only when no duplicate comes before it.
        return convertToQueue(uniqueTrackList)

    }

    /**
     * Create a queue from the tracks of the given new mixtape, sorted by track index.
     *
     * @param musicProvider
     * @param mixtapeId
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getQueueFromNewMixtape(
        musicProvider: MusicProvider, mixtapeId: String?
    ): List<MediaSessionCompat.QueueItem> {

        val tracks = musicProvider.getTracksByNewMixtape(mixtapeId)

        // Stable sort on "trackIndex": equal values keep provider order, and a missing key reads 0
        // and sorts first.
        val sortedTracks = tracks.sortedBy { it.getLong("trackIndex") }

        return convertToQueue(sortedTracks)
    }

    /**
     * Create a queue from the tracks of the given popular mixtape, sorted by track index.
     *
     * @param musicProvider
     * @param mixtapeId
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getQueueFromPopularMixtape(
        musicProvider: MusicProvider, mixtapeId: String?
    ): List<MediaSessionCompat.QueueItem> {
        val tracks =  musicProvider.getTracksByPopularMixtape(mixtapeId)

        // Same sort rule as the mixtape and new-mixtape queues, so ids line up with
        // convertPopularForAudioService's position-sorted list.
        val sortedTracks = tracks.sortedBy { it.getLong("trackIndex") }

        return convertToQueue(sortedTracks)
    }

    /**
     * Create a queue from the tracks of the given playlist.
     *
     * @param musicProvider
     * @param playlistId
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getQueueFromPlaylist(
        musicProvider: MusicProvider, playlistId: String?
    ): List<MediaSessionCompat.QueueItem> =
            convertToQueue(musicProvider.getTracksByPlaylist(playlistId).sortedBy { it.getLong("trackIndex") })


    /**
     * Create a queue from the recommended tracks.
     *
     * @param musicProvider
     * @param mixtapeId
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getQueueFromRecommended(
        musicProvider: MusicProvider, mixtapeId: String?
    ): List<MediaSessionCompat.QueueItem> =
            convertToQueue(musicProvider.getTracksByRecommended(mixtapeId))


    /**
     * Create a queue from the trending singles.
     *
     * @param musicProvider
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getTrendingQueue(
        musicProvider: MusicProvider
    ): List<MediaSessionCompat.QueueItem> =
             convertToQueue(musicProvider.trendingSingles)


    /**
     * Create a queue from the new singles.
     *
     * @param musicProvider
     * @return list containing [MediaSessionCompat.QueueItem]
     */
    fun getNewSinglesQueue(
        musicProvider: MusicProvider
    ): List<MediaSessionCompat.QueueItem> =
            convertToQueue(musicProvider.newSingles)


    /**
     * True only for a non-null queue and 0 <= index < size. With a 3-item queue, 0 to 2 pass while
     * -1 and 3 fail, and a null queue fails for any index, so a get on a passing index stays
     * within bounds.
     */
    fun isIndexPlayable(index: Int, queue: List<MediaSessionCompat.QueueItem>?): Boolean =
            queue != null && index >= 0 && index < queue.size

    /**
     * Given a searched mediaId, it searches on the given queue and returns it's index
     * on the queue, or -1 when it isn't there.
     */

    fun getTrackIndexOnQueue(queue: Iterable<MediaSessionCompat.QueueItem>, mediaId: String): Int {
        // Linear scan in iteration order; the first item whose description media id equals mediaId
        // wins, so with duplicate ids only the earliest index is returned. An item with a null
        // media id never matches, since mediaId is non-null.
        for ((index, item) in queue.withIndex()) {
            if (mediaId == item.description.mediaId) return index
        }
        // Reached for an empty queue or when nothing matches; isIndexPlayable rejects this -1.
        return -1
    }
}
