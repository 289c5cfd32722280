package com.syveza.syveza_android_app.core.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class SongDeserializer : JsonDeserializer<BaseSong> {
    /**
     * Any JSON object that has an "album_id" key, even one set to null, becomes a TrackSong. A
     * JSON object without that key becomes a SingleSong.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): BaseSong {
        //    Track: Is a song included as part of a mixtape.
        //    Single: Is a song that is its own release.
        return if (json.asJsonObject.get("album_id") != null) {
            context.deserialize(json, TrackSong::class.java)
        }
        else {
            context.deserialize(json, SingleSong::class.java)
        }
    }
}
