/*
 * Gson fills this immutable data class from one user record in an Algolia search response,
 * matching each JSON key to its SerializedName annotation.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

/**
 * location is typed Any, so Gson stores whatever JSON value arrives there as a generic object.
 * Avatar is nullable.
 */
data class AlgoliaUserHit(
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("location")
    val location: Any,
    @SerializedName("created_at")
    val createdAt: Int,
    @SerializedName("avatar")
    val avatar: AlgoliaAvatar?,
    @SerializedName("verified")
    val verified: Boolean,
    @SerializedName("url")
    val url: String,
    @SerializedName("objectID")
    val objectID: String
)
