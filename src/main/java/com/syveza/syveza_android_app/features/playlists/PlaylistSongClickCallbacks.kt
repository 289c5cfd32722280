/*
 * Receives taps on a playlist song row or on its menu button, with anchor view and index.
 */
package com.syveza.syveza_android_app.features.playlists

import android.view.View
import com.reactiveandroid.Model

interface PlaylistSongClickCallbacks {
    fun onPlaylistSongClicked(song: Model, position: Int)
    fun onPlaylistSongMenuClicked(song: Model, anchorView: View, adapterPosition: Int)
}
