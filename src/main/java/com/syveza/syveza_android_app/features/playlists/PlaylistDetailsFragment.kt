package com.syveza.syveza_android_app.features.playlists

/**
 * These keys are private, so only code in this file can use them.
 */
private const val PLAYLIST_ID = "playlist_id"
private const val PLAYLIST_EXTERNAL_ID = "playlist_external_id"
private const val PLAYLIST_NAME = "playlist_name"
