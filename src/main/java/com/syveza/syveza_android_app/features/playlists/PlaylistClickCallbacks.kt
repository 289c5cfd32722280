/*
 * Reports a tap on a playlist item or on its menu button, with anchor view and position.
 */
package com.syveza.syveza_android_app.features.playlists

import android.view.View

interface PlaylistClickCallbacks {
    fun onPlaylistClicked(viewModel: PlaylistItemViewModel)
    fun onPlaylistMenuClicked(viewModel: PlaylistItemViewModel, anchorView: View, adapterPosition: Int)
}
