/*
 * Gson deserializer that builds a TopTracksResponse from one JSON object, reading its "type"
 * string, parsing "album" as an Album and parsing "song" into a song class chosen by that type.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.model.mixtapes.Album;

import java.lang.reflect.Type;

public class TopSongsDeserializer implements JsonDeserializer<TopTracksResponse> {
    @Override
    public TopTracksResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject obj = jsonElement.getAsJsonObject();
        // JsonObject.get returns null for an absent key, so a missing "type" makes getAsString
        // throw a NullPointerException.
        final String songType = obj.get("type").getAsString();
        final Album album = context.deserialize(obj.get("album"), Album.class);

        final JsonElement jsonSong = obj.get("song");
        BaseSong song = null;

        // "album" selects TrackSong and "single" selects SingleSong; any other type leaves song
        // null while type and album still reach the response.
        if("album".equals(songType)) {
            song = context.deserialize(jsonSong, TrackSong.class);
        } else if("single".equals(songType)) {
            song = context.deserialize(jsonSong, SingleSong.class);
        }

        return new TopTracksResponse(songType, album, song);
    }
}
