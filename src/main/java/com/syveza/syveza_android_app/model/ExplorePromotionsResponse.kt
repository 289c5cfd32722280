/*
 * Gson model for one promotion entry: a type string and an image URL, plus an optional album or
 * track. PromotionDeserializer builds it from JSON.
 */
package com.syveza.syveza_android_app.model

import com.google.gson.annotations.SerializedName
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.model.mixtapes.Album

data class ExplorePromotionsResponse(
    @SerializedName("type")
    var type: String,
    @SerializedName("image")
    var imageUrl: String,
    @SerializedName("album")
    val album: Album? = null,
    @SerializedName("track")
    val track: BaseSong? = null,
)
