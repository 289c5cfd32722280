/*
 * Gson model for one trending entry; type tells SongsAdapter whether song is a TrackSong or a
 * SingleSong.
 */
package com.syveza.syveza_android_app.features.explore.popular

import com.google.gson.annotations.SerializedName
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.model.mixtapes.Album

data class TopTracksResponse(
    @SerializedName("type")
    val type: String,

    @SerializedName("album")
    val album: Album?,

    @SerializedName("song")
    var song: BaseSong
)
