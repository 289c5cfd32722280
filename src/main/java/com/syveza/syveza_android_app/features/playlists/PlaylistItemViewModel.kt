/*
 * Holds one playlist for display: its total duration, artwork URL, stored playlist and songs.
 */
package com.syveza.syveza_android_app.features.playlists

import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist

data class PlaylistItemViewModel(var totalDurationSeconds: Int, var artwork: String?, var playlist: PersistedPlaylist, var playlistSongs: @JvmSuppressWildcards List<PlaylistSong>)
