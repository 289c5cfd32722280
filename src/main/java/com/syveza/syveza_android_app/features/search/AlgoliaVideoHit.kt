/*
 * Gson fills this data class from one video record in an Algolia search response, including its
 * nested user and thumbnail objects.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

/**
 * Only thumbnail and publishedAt are declared nullable.
 */
data class AlgoliaVideoHit(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("user")
    val user: AlgoliaArtist,
    @SerializedName("objectID")
    val objectID: String,
    @SerializedName("thumbnail")
    val thumbnail: AlgoliaThumbnail?,
    @SerializedName("duration")
    val duration: Float,
    @SerializedName("published_at")
    val publishedAt: Long?
)
