/*
 * Gson model of one album hit from an Algolia search response; each SerializedName gives the JSON
 * key that a field is read from.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

/**
 * releasedAt and cover are the only nullable fields, so a hit may lack a release time or cover.
 */
data class AlgoliaAlbumHit(@SerializedName("title") val title: String,
                           @SerializedName("artist") val artist: @JvmSuppressWildcards List<AlgoliaArtist>,
                           @SerializedName("url") val url: String,
                           @SerializedName("description") val description: String,
                           @SerializedName("created_at") val createdAt: Int,
                           @SerializedName("released_at") val releasedAt: Long?,
                           @SerializedName("compilation") val compilation: Boolean,
                           @SerializedName("cover") val cover: AlgoliaCover?,
                           @SerializedName("objectID") val objectID: String)
