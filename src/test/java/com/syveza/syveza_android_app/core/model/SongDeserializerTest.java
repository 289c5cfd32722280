/*
 * Checks that song JSON becomes the right BaseSong subtype, both inside top-tracks entries and on
 * its own. Both tests share one Gson instance that has adapters registered for BaseSong and for
 * TopTracksResponse. The list test reads a whole top-tracks array and casts each entry's song to
 * the subtype it expects.
 */
package com.syveza.syveza_android_app.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.syveza.syveza_android_app.features.explore.popular.TopSongsDeserializer;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;

import org.junit.Test;

import java.util.List;

public class SongDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(BaseSong.class, new SongDeserializer())
            .registerTypeAdapter(TopTracksResponse.class, new TopSongsDeserializer())
            .create();

    @Test
    public void topTracksBecomeTrackAndSingleSongs() {
        // The first entry's song has album_id, position and a plain string artist. The second's
        // has an artist object and no album_id, so the two entries cover both song shapes.
        String json = "[{\"type\":\"album\",\"album\":{\"id\":7,\"title\":\"Tape\"},"
                + "\"song\":{\"id\":1,\"title\":\"One\",\"artist\":\"Ann\",\"album_id\":7,\"position\":2}},"
                + "{\"type\":\"single\",\"song\":{\"id\":2,\"title\":\"Two\",\"artist\":{\"id\":5,\"username\":\"bob\"}}}]";
        List<TopTracksResponse> top = gson.fromJson(json, new TypeToken<List<TopTracksResponse>>() {}.getType());

        TrackSong track = (TrackSong) top.get(0).getSong();
        assertEquals("Ann", track.artistName);
        assertEquals(7, track.albumId);
        assertEquals(2, track.position);
        assertEquals("Tape", top.get(0).getAlbum().title);

        SingleSong single = (SingleSong) top.get(1).getSong();
        assertEquals("bob", single.artist.username);
        assertEquals("Two", single.title);
    }

    @Test
    public void albumIdKeyDecidesTheSongType() {
        // The album_id key decides the type even when its value is null: having the key gives a
        // TrackSong, and a song without it gives a SingleSong.
        assertTrue(gson.fromJson("{\"id\":1,\"album_id\":null}", BaseSong.class) instanceof TrackSong);
        assertTrue(gson.fromJson("{\"id\":1,\"artist\":{\"id\":3}}", BaseSong.class) instanceof SingleSong);
    }
}
