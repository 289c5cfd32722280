/*
 * Enumerates three track-selection modes: adding mixtape tracks or songs to a playlist, or
 * downloading.
 */
package com.syveza.syveza_android_app.features.downloading

enum class SelectTracksType {
    ADD_TO_PLAYLIST_MIXTAPE,
    ADD_TO_PLAYLIST_SONGS,
    DOWNLOAD
}
