/*
 * Holds one video's data as Gson maps it from JSON using each @SerializedName key, with nested
 * types for thumbnail links, the Mux asset, what the video is attached to, and its owner or user.
 * Every type here implements Serializable, so a whole Video, nested objects included, can go
 * through Java serialization.
 */
package com.syveza.syveza_android_app.features.video

import com.google.gson.annotations.SerializedName
import com.syveza.syveza_android_app.model.mixtapes.Avatar
import java.io.Serializable

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null-typed
 * property such as title holding null.
 */
data class Video(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("view_count")
    val viewCount: Int,

    @SerializedName("like_count")
    val likeCount: Int,

    @SerializedName("dislike_count")
    val dislikeCount: Int,

    @SerializedName("stream_url")
    val streamUrl: String,

    @SerializedName("url")
    val shareUrl: String,

    @SerializedName("duration")
    val duration: Double,

    @SerializedName("aspect_ratio")
    val aspectRatio: String,

    @SerializedName("thumbnail")
    val thumbnail: Thumbnail,

    @SerializedName("mux_asset")
    val muxAsset: MuxAsset,

    @SerializedName("attached_to")
    val attachedTo: AttachedTo?,

    @SerializedName("cursor")
    val cursor: String,

    @SerializedName("publishedAt")
    val publishedAt: String
) : Serializable {

    /**
     * The JSON keys are bare numbers, and a Kotlin name can't start with a digit, so each property
     * takes an x prefix.
     */
    data class Thumbnail(
        @SerializedName("2160")
        val x2160: String,

        @SerializedName("1080")
        val x1080: String,

        @SerializedName("720")
        val x720: String,

        @SerializedName("360")
        val x360: String,

        @SerializedName("240")
        val x240: String,

        @SerializedName("144")
        val x144: String
    ) : Serializable

    data class MuxAsset(
        @SerializedName("asset_id")
        val assetId: String,

        @SerializedName("playback_id")
        val playbackId: String
    ) : Serializable

    /**
     * The type and id pair names the object this video is attached to.
     */
    data class AttachedTo(
        @SerializedName("type")
        val type: String,

        @SerializedName("id")
        val id: Int
    ) : Serializable

    data class Owner(
        @SerializedName("id")
        val id: String,

        @SerializedName("userName")
        val userName: String,

        @SerializedName("displayName")
        val displayName: String,

        @SerializedName("avatar")
        val avatar: String
    ) : Serializable

    /**
     * Unlike Owner, User reads lowercase "username" and "displayname" keys and takes an Avatar
     * object rather than a string.
     */
    data class User(
        @SerializedName("id")
        val id: String,

        @SerializedName("username")
        val userName: String,

        @SerializedName("displayname")
        val displayName: String,

        @SerializedName("avatar")
        val avatar: Avatar,

        @SerializedName("follower_count")
        val followerCount: Int
    ) : Serializable

    /**
     * Body properties are left out of the data class equals, hashCode, toString and copy. Gson
     * still sets them from "owner" and "user" keys, and they stay null when those keys are absent.
     */
    var owner: Owner? = null
    var user: User? = null

}
