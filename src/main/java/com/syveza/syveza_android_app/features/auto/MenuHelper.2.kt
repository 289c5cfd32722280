package com.syveza.syveza_android_app.features.auto

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider
import java.util.ArrayList

/**
 * Reading this or context before it is assigned throws UninitializedPropertyAccessException, so
 * both must be set before first use.
 */
lateinit var musicProvider: MusicProvider
var mediaItems: ArrayList<MediaBrowserCompat.MediaItem> = ArrayList()
lateinit var context: Context

// MEDIA ITEM TYPES AND CATEGORY IDS - BROWSABLE represents a category
const val FLAG_BROWSABLE = MediaBrowserCompat.MediaItem.FLAG_BROWSABLE

const val MEDIA_ROOT_ID = "media_root_id"

// MAIN APP CATEGORIES - LEVEL 1
const val MEDIA_ROOT_FOR_ME_ID = "media_root_for_me"
/**
 * Every id value here must stay distinct from the others, or two categories could not be told
 * apart by id.
 */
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

private const val RECENTLY_ADDED_PLAYLIST_ID = "9999"
