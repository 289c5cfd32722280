/*
 * Links a song's id and cover string to its stored song.
 */
package com.syveza.syveza_android_app.features.playlists

import com.syveza.syveza_android_app.player.IPersistedSong

data class PlaylistSong(var songId: Int, var cover: String, var song: IPersistedSong)
