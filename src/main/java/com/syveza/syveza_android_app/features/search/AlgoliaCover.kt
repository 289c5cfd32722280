/*
 * Gson model for a cover entry holding three image strings under the keys large, medium and small.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

data class AlgoliaCover(
    @SerializedName("large") val large: String,
    @SerializedName("medium") val medium: String,
    @SerializedName("small") val small: String
)
