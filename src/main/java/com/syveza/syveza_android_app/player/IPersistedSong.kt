/*
 * Describes a stored song as read-only values the player can show and play, plus a check, given a
 * Context, of whether it is downloaded.
 */
package com.syveza.syveza_android_app.player

import android.content.Context
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist

interface IPersistedSong {
    val identifier: Int
    val title: String
    val artistText: String
    val firstArtist: Artist?
    val coverSmall: String?
    val coverMedium: String?
    val coverLarge: String?
    val duration: Int
    val position: Int
    val audioUrl: String
    val songUrl: String?
    val album: Album?
    val isDownloadable: Boolean
    fun isDownloaded(context: Context): Boolean
}
