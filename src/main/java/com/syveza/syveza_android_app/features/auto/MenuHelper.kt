/*
 * Builds the list of browse items that a media browser shows for one parent media id, for a car or
 * other browsing client. The entry point is loadMenu: it clears the shared item list, adds the
 * three top-level entries only for the root id, then passes the same id to the library, for-me and
 * explore builders. Each builder adds items only for the ids or prefixes it recognises. Category
 * entries are browsable, while tracks and shuffle entries are playable. Callers read the result
 * through getMenu after loadMenu returns.
 */
package com.syveza.syveza_android_app.features.auto

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider
import com.syveza.syveza_android_app.features.downloading.DownloadHelper

/**
 * A single list at file level, shared by every MenuHelper instance; each loadMenu call clears and
 * refills it in place.
 */
val mediaItems: MutableList<MediaBrowserCompat.MediaItem> =
    mutableListOf<MediaBrowserCompat.MediaItem>()

/**
 * Both are file-level and set by the MenuHelper constructor, so a new instance replaces the values
 * for all code in this file. Reading either before any MenuHelper has been built throws
 * UninitializedPropertyAccessException.
 */
lateinit var musicProvider: MusicProvider
lateinit var context: Context

// MEDIA ITEM TYPES AND CATEGORY IDS - BROWSABLE represents a category
const val FLAG_BROWSABLE = MediaBrowserCompat.MediaItem.FLAG_BROWSABLE

/**
 * The builders compare parentMediaId against string literals with the same text as these
 * constants, not against the constants themselves, so a changed value here must also be changed in
 * those comparisons.
 */
const val MEDIA_ROOT_ID = "media_root_id"

// MAIN APP CATEGORIES - LEVEL 1
const val MEDIA_ROOT_FOR_ME_ID = "media_root_for_me"
const val MEDIA_ROOT_DOWNLOADS_ID = "media_root_downloaded"
const val MEDIA_ROOT_SHUFFLE_ID = "media_root_shuffle"
const val MEDIA_ROOT_LIBRARY_ID = "media_root_library"
const val MEDIA_ROOT_EXPLORE_ID = "media_root_browse"

// LIBRARY
const val MEDIA_ROOT_PLAYLISTS_ID = "media_root_playlists"
const val MEDIA_ROOT_MIXTAPES_ID = "media_root_mixtapes"
const val MEDIA_ROOT_SONGS_ID = "media_root_songs"
const val MEDIA_ROOT_ARTISTS_ID = "media_root_artists"
const val MEDIA_ROOT_RECENTLY_ADDED = "media_root_recently_added"

// EXPLORE
const val MEDIA_ROOT_POPULAR_ID = "media_root_popular"
const val MEDIA_ROOT_TRENDING_ID = "media_root_trending"
const val MEDIA_ROOT_NEW_MIXTAPES_ID = "media_root_new_mixtapes"
const val MEDIA_ROOT_NEW_SINGLES_ID = "media_root_new_singles"

/**
 * Playlist id that the Recently Added entry reads its tracks from; it is passed to the provider as
 * a string.
 */
private const val RECENTLY_ADDED_PLAYLIST_ID = "9999"

/**
 * Translates a parent media id into child media items, taking its data from the MusicProvider and
 * its icons and strings from the Context.
 */
class MenuHelper(ctx: Context, _musicProvider: MusicProvider) {
    init {
        musicProvider = _musicProvider
        context = ctx
    }

    /**
     * Appends one playable track. The track's own metadata is copied with two changes: its media
     * id is replaced by one built from mediaId, parentMediaId and the track, and its download
     * status is set. In every call from this file, mediaId holds a category tag such as
     * "__MIXTAPE__" and parentMediaId holds the album, playlist, artist or genre id, or a root id
     * for shuffle lists.
     */
    private fun addPlayableToMenu(
        track: MediaMetadataCompat,
        mediaId: String,
        parentMediaId: String
    ) {
        val menuDescription = MediaIDHelper.createTrackMediaID(mediaId, parentMediaId, track)
        // The track's original media id has to be a numeric string, because toInt throws
        // NumberFormatException on any other text. The status is worked out again on each menu
        // load from the application context, not from the field set in the constructor.
        val downloadStatusId = if (DownloadHelper.isSongDownloaded(
            SyvezaApplication.context,
            track.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).toInt()
        )) MediaDescriptionCompat.STATUS_DOWNLOADED else MediaDescriptionCompat.STATUS_NOT_DOWNLOADED

        // The builder starts from a copy of the track, so title, artist, art and other keys carry
        // over and only the two keys below are overwritten.
        val trackMetadataBuilder = MediaMetadataCompat.Builder(track)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, menuDescription)
            .putLong(
                MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
                downloadStatusId.toLong()
            )


        val newTrackMetadata = trackMetadataBuilder
            .build()
        var menuItem = MediaBrowserCompat.MediaItem(
            newTrackMetadata.description,
            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )

        mediaItems.add(menuItem)
    }

    /**
     * Puts a playable Shuffle entry, with the given shuffleId as its media id, at the top of the
     * list, followed by every track in mediaList in the given order. All callers skip this call
     * when the list is empty, so an empty source gives no items at all rather than a lone Shuffle
     * entry. Example: two new singles give three items, the first being SHUFFLE_SINGLES.
     */
    private fun addShuffleableList( mediaList: List<MediaMetadataCompat>, shuffleId: String, parentMediaId: String, rootId: String) {
        // If the drawable cannot be loaded, the safe call leaves the icon null and the item shows
        // no icon.
        val shuffleIcon: Bitmap? = AppCompatResources.getDrawable(context,R.drawable.ic_baseline_shuffle_24)?.toBitmap()

        val title = context.getString(R.string.shuffle)

        val shuffleItem = MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(shuffleId)
                .setIconBitmap(shuffleIcon)
                .setTitle(title)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )

        mediaItems.add(shuffleItem)

        for (track in mediaList) {
            addPlayableToMenu(track, rootId, parentMediaId)
        }
    }

    /**
     * Handles the Explore root, its four category ids, and the album ids prefixed with
     * "__POPULAR__" or "__NEWMIXTAPE__". The checks are independent ifs, so an id that matches
     * none of them adds nothing.
     */
    private fun buildExploreMenu(parentMediaId: String) {
        /**
         *    Explore
         *       -> Popular
         *          -> Album
         *             -> Tracks
         *       -> Trending
         *          -> Tracks
         *       -> New Mixtapes
         *          -> Album
         *              -> Tracks
         *        -> New 'Singles'
         *          -> Tracks
         */

        if (parentMediaId == "media_root_browse") {
            // Each child's media id is the id that comes back into this method on the next browse,
            // and is matched by the checks below.
            val popularItem = buildMenuItem("media_root_popular", R.drawable.baseline_star_24, "Popular Mixtapes", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val trendingItem = buildMenuItem("media_root_trending", R.drawable.baseline_show_chart_24, "Trending Songs", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val newMixtapeItem = buildMenuItem("media_root_new_mixtapes", R.drawable.ic_explore_white_24, "New Mixtapes", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val newSingles = buildMenuItem("media_root_new_singles", R.drawable.ic_baseline_music_note_24, "New Singles", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)

            mediaItems.addAll(
                listOf(
                    popularItem, trendingItem, newMixtapeItem, newSingles
                )
            )
        }

        if (parentMediaId == "media_root_popular") {
            for (album in musicProvider.popularMixtapesProvider.popularMixtapes) {
                // Each album becomes a browsable id built from the "__POPULAR__" tag and the
                // album's albumId. Browsing into it reaches the prefix check below.
                val albumItem = MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setMediaId(MediaIDHelper.createBrowseCategoryMediaID("__POPULAR__", album.getString("albumId")))
                        .setTitle(album.description.title)
                        .setSubtitle(album.description.subtitle)
                        .setIconUri(album.description.iconUri)
                        .build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )
                mediaItems.add(albumItem)
            }
        }

        if (parentMediaId.startsWith("__POPULAR__") ) {
            // The element at index 1 of the split id is used as the album id. An id that splits
            // into fewer parts would throw IndexOutOfBoundsException here.
            val albumId = MediaIDHelper.extractBrowseCategoryFromMediaID(parentMediaId)[1]

            for (track in musicProvider.getTracksByPopularMixtape(albumId))  {
                addPlayableToMenu(track, "__POPULAR__", albumId)
            }
        }

        if (parentMediaId == "media_root_new_mixtapes") {
            for (mixtape in musicProvider.newMixtapesProvider.newMixtapes) {
                val mixtapeItem = MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setMediaId(
                            MediaIDHelper.createBrowseCategoryMediaID(
                                "__NEWMIXTAPE__",
                                mixtape.getString("albumId")
                            )
                        )
                        .setIconUri(mixtape.description.iconUri)
                        .setTitle(mixtape.description.title)
                        .setSubtitle(mixtape.description.subtitle)
                        .build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )

                mediaItems.add(mixtapeItem)
            }
        }

        if (parentMediaId.startsWith("__NEWMIXTAPE__") ) {
            val albumId = MediaIDHelper.extractBrowseCategoryFromMediaID(parentMediaId)[1]

            for (track in musicProvider.getTracksByNewMixtape(albumId))  {
                addPlayableToMenu(track, "__NEWMIXTAPE__", albumId)
            }
        }

        // New singles and trending songs have no album level. Their tracks are listed straight
        // away, behind a Shuffle entry.
        if (parentMediaId == "media_root_new_singles") {
            if (musicProvider.newSingles.isNotEmpty()) {
                addShuffleableList(
                    musicProvider.newSingles,
                    "SHUFFLE_SINGLES",
                    "media_root_new_singles",
                    "__NEWSINGLE__"
                )
            }
        }

        if (parentMediaId == "media_root_trending") {
            if (musicProvider.trendingSingles.isNotEmpty()) {
                addShuffleableList(
                    musicProvider.trendingSingles,
                    "SHUFFLE_TRENDING",
                    "media_root_trending",
                    "__TRENDING__"
                )
            }
        }
    }

    /**
     * Lists recommendation groups under For Me. Each group's media id is wrapped with the
     * "__FORME__" tag, and browsing one lists its tracks.
     */
    private fun buildForMeMenu(parentMediaId: String) {
        if (parentMediaId == "media_root_for_me") {
            for (recommended in musicProvider.recommendedContent) {
                val recommendationItem = MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setMediaId(MediaIDHelper.createBrowseCategoryMediaID("__FORME__", recommended.description.mediaId))
                        .setIconUri(recommended.description.iconUri)
                        .setTitle(recommended.description.title)
                        .setSubtitle(recommended.description.subtitle)
                        .build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )
                mediaItems.add(recommendationItem)
            }
        }

        if (parentMediaId.startsWith("__FORME__") ) {
            // The extracted part is passed to the provider as a genre option, not as an album id.
            val genreOption = MediaIDHelper.extractBrowseCategoryFromMediaID(parentMediaId)[1]

            for (track in musicProvider.getTracksByRecommended(genreOption))  {
                addPlayableToMenu(track, "__FORME__", genreOption)
            }
        }
    }

    /**
     * Handles the Library root, its six category ids, and the ids tagged "__MIXTAPE__",
     * "__PLAYLIST__" or "__ARTIST__". The Downloaded entry is created here, not in loadMenu.
     */
    private fun buildLibraryMenu(parentMediaId: String) {
        /**
         *    Library
        -> Recently Added
            -> Tracks
        -> Artists
            -> Tracks
        -> Mixtapes
            -> Tracks
        -> Songs
        -> Playlists
            -> Tracks
        -> Downloaded
         */

        if (parentMediaId == "media_root_library") {
            val recentItem = buildMenuItem("media_root_recently_added", R.drawable.ic_baseline_fire_24, "Recently Added", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val artistsItem = buildMenuItem("media_root_artists", R.drawable.ic_baseline_person_24, "Artists", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val mixtapesItem = buildMenuItem("media_root_mixtapes", R.drawable.ic_explore_white_24, "Mixtapes", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val songsItem = buildMenuItem("media_root_songs", R.drawable.ic_baseline_music_note_24, "Songs", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val playlistsItem = buildMenuItem("media_root_playlists", R.drawable.ic_baseline_queue_music_24, "Playlists", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
            val downloadsItem = buildMenuItem("media_root_downloaded", R.drawable.ic_baseline_cloud_download_24, "Downloaded", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)

            mediaItems.addAll(
                listOf(
                    recentItem, artistsItem, mixtapesItem, songsItem, playlistsItem, downloadsItem
                )
            )
        }

        // Without braces this if controls only the nested if that follows it.
        if (parentMediaId == "media_root_songs")
            if (musicProvider.libraryTracks.isNotEmpty()) {
                addShuffleableList(musicProvider.libraryTracks, "SHUFFLE_LIBRARY", "media_root_songs", "__TRACK__")
            }

        if (parentMediaId == "media_root_mixtapes") {
            for (mixtape in musicProvider.libraryMixtapes) {
                // Mixtape entries set an icon and a title but no subtitle. Playlist and artist
                // entries below set only a title.
                val mixtapeItem = MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setIconUri(mixtape.description.iconUri)
                        .setMediaId(
                            MediaIDHelper.createBrowseCategoryMediaID(
                                "__MIXTAPE__",
                                mixtape.getString(
                                    "albumId"
                                )
                            )
                        )
                        .setTitle(
                            mixtape.description.title
                        )
                        .build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )

                mediaItems.add(mixtapeItem)
            }
        }

        if (parentMediaId == "media_root_playlists") {
            for(playlist in musicProvider.libraryPlaylists) {
                val playlistsItem = MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setMediaId(MediaIDHelper.createBrowseCategoryMediaID("__PLAYLIST__", playlist.getString(
                            "playlistId")
                        ))
                        .setTitle(playlist.description.title)
                        .build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )

                mediaItems.add(playlistsItem)
            }
        }

        if (parentMediaId.startsWith("__MIXTAPE__") ) {
            val albumId = MediaIDHelper.extractBrowseCategoryFromMediaID(parentMediaId)[1]

            // Album tracks are ordered by track number. getLong returns 0 for a missing key, so
            // tracks without a number come first, and sortedBy keeps the provider's order among
            // equal numbers.
            for (track in musicProvider.getTracksByMixtape(albumId).sortedBy {it.getLong(
                    MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER)
            })  {
                addPlayableToMenu(track, "__MIXTAPE__", albumId)
            }
        }

        if (parentMediaId.startsWith("__PLAYLIST__") ) {
            val playlistId = MediaIDHelper.extractBrowseCategoryFromMediaID(parentMediaId)[1]

            for (track in musicProvider.getTracksByPlaylist(playlistId))  {
                addPlayableToMenu(track, "__PLAYLIST__", playlistId)
            }
        }

        if (parentMediaId == "media_root_downloaded") {
            if (musicProvider.libraryDownloads.isNotEmpty()) {
                addShuffleableList(musicProvider.libraryDownloads, "SHUFFLE_DOWNLOADED", "media_root_downloaded", "__DOWNLOAD__")
            }
        }

        if (parentMediaId == "media_root_recently_added") {
            // The grouping result is not used here
            musicProvider.libraryProvider.groupTracksByPlaylist { _: Boolean -> }

            // The tracks are read right after groupTracksByPlaylist returns, not inside its
            // callback. They are tagged as a playlist, so selecting one gives the same id shape as
            // a track opened from Playlists.
            for (track in musicProvider.getTracksByPlaylist(RECENTLY_ADDED_PLAYLIST_ID))  {
                addPlayableToMenu(track, "__PLAYLIST__", RECENTLY_ADDED_PLAYLIST_ID)
            }
        }

        // Artist entries carry the artistId value under the "__ARTIST__" tag. Browsing one reaches
        // the prefix check below.
        if (parentMediaId == "media_root_artists") {
            for (artist in musicProvider.libraryArtists) {
                val artistItem = MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                        .setMediaId(MediaIDHelper.createBrowseCategoryMediaID("__ARTIST__", artist.getString(
                            "artistId")
                        ))
                        .setTitle(artist.description.title)
                        .build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )

                mediaItems.add(artistItem)
            }
        }

        if (parentMediaId.startsWith("__ARTIST__") ) {
            val artistId = MediaIDHelper.extractBrowseCategoryFromMediaID(parentMediaId)[1]

            for (track in musicProvider.getTracksByArtist(artistId))  {
                addPlayableToMenu(track, "__ARTIST__", artistId)
            }
        }
    }

    /**
     * Builds a static category entry with a vector drawable turned into a bitmap. A drawable that
     * fails to load gives a null icon instead of an error.
     */
    private fun buildMenuItem(mediaId: String, icon: Int, title: String, flag: Int) : MediaBrowserCompat.MediaItem {
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(
                    mediaId
                )
                .setIconBitmap(
                    AppCompatResources.getDrawable(
                        context,
                        icon
                    )?.toBitmap()
                )
                .setTitle(
                    title
                )
                .build(),
            flag
        )
    }

    /**
     * Returns the shared list itself, not a copy. A later loadMenu clears and refills the same
     * object that an earlier caller may still be holding.
     */
    fun getMenu() : MutableList<MediaBrowserCompat.MediaItem> {
        return mediaItems
    }

    /**
     * Fills the shared list for one parent id. Example: "media_root_id" gives Library, For Me and
     * Browse, and none of the three builders matches that id. "media_root_library" adds nothing
     * here and gets its six entries from buildLibraryMenu.
     */
    fun loadMenu(parentMediaId: String) {
        // Clearing first keeps items from an earlier browse level out of this result.
        mediaItems.clear()

        // The three root entries are built on every call but added only for the root id.
        val libraryItem = buildMenuItem("media_root_library", R.drawable.ic_baseline_library_music_white, "Library", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
        val recommendationsItem = buildMenuItem("media_root_for_me", R.drawable.ic_baseline_favorite_24, "For Me", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
        val exploreItem = buildMenuItem("media_root_browse", R.drawable.ic_baseline_music_note_24, "Browse", MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)

        if (parentMediaId == "media_root_id") {
            mediaItems.addAll(
                listOf(libraryItem, recommendationsItem, exploreItem)
            )
        }

        // All three builders always run. The ids and prefixes they check do not overlap, so at
        // most one of them adds items for a given id.
        buildLibraryMenu(parentMediaId)
        buildForMeMenu(parentMediaId)
        buildExploreMenu(parentMediaId)
    }
}
