/*
 * Gson model for one song hit from an Algolia search, with an optional cover and a mutable
 * audioUrl.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

/**
 * audioUrl has no SerializedName, so Gson reads it from a JSON key named audioUrl; album is typed
 * Any, so it takes whatever JSON shape arrives.
 */
data class AlgoliaSongHit(
    @SerializedName("title") val title: String,
    @SerializedName("artist") val artist: String,
    @SerializedName("album") val album: Any,
    @SerializedName("cover") val cover: AlgoliaCover?,
    @SerializedName("created_at") val createdAt: Int,
    @SerializedName("released_at") val releasedAt: Long,
    @SerializedName("url") val url: String,
    @SerializedName("objectID") val objectID: String,
    var audioUrl: String
)
