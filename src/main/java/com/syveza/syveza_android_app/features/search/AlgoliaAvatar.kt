/*
 * Gson model of an avatar's image URLs in three sizes, read from the large, medium and small keys.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

data class AlgoliaAvatar(@SerializedName("large") val urlLarge: String,
                         @SerializedName("medium") val urlMedium: String,
                         @SerializedName("small") val urlSmall: String)
