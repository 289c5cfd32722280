/*
 * Pairs a stored playlist with its loaded songs, for the details screen's adapter.
 */
package com.syveza.syveza_android_app.features.playlists

import com.reactiveandroid.Model
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist

data class PlaylistDetailsViewModel(val playlist: PersistedPlaylist, val playlistSongs: List<Model>)
