/*
 * Gson model of an album hit's artist, read from display_name and username.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

data class AlgoliaArtist(@SerializedName("display_name") val displayName: String,
                         @SerializedName("username") val username: String)
