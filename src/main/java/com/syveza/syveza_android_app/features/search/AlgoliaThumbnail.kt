/*
 * Gson model holding six thumbnail strings, each read from a JSON key that is a number.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names cannot start with a digit, so each key such as "1080" maps to an x-prefixed field.
 */
data class AlgoliaThumbnail(
    @SerializedName("2160") val x2160: String,
    @SerializedName("1080") val x1080: String,
    @SerializedName("720") val x720: String,
    @SerializedName("360") val x360: String,
    @SerializedName("240") val x240: String,
    @SerializedName("144") val x144: String
)
