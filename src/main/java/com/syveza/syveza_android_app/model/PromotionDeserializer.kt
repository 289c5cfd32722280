/*
 * Turns one promotion JSON object into an ExplorePromotionsResponse. It reads the required type
 * and image strings, then decodes the shared "content" field as an Album or a BaseSong depending
 * on the type, and leaves the other one null.
 */
package com.syveza.syveza_android_app.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.model.mixtapes.Album

import java.lang.reflect.Type

class PromotionDeserializer : JsonDeserializer<ExplorePromotionsResponse> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ExplorePromotionsResponse {
        // A null element gives a null object here, so the type lookup below throws.
        val jsonObject = json?.asJsonObject
        // A missing type aborts deserialization with an exception; the image below follows the
        // same rule.
        val type = jsonObject?.get("type")?.asString ?: throw Exception()
        val image = jsonObject?.get("image")?.asString ?: throw Exception()
        // The "content" payload is an album or a track, depending on the promotion type
        val album = if (type == "mixtape") {
            context?.deserialize<Album?>(
                jsonObject.get("content"),
                Album::class.java
            )
        } else null

        // Any type other than "mixtape" or "track" leaves both album and track null.
        val track = if (type == "track") {
            context?.deserialize<BaseSong?>(
                jsonObject.get("content"),
                BaseSong::class.java
            )
        } else null

        return ExplorePromotionsResponse(type, image, album, track)
    }

}
