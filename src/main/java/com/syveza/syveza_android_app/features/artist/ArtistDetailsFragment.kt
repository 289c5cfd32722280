package com.syveza.syveza_android_app.features.artist

/**
 * Argument bundle keys; writer and reader must use identical strings.
 */
private const val ARTIST_ID = "artist_id"
private const val ARTIST_SLUG = "artist_slug"
private const val IS_FROM_LIBRARY = "is_from_library"
private const val VIEW_TYPE_ARTIST = "Artist"
private const val VIEW_TYPE_LABEL = "Label"
