/*
 * A plain song record with public fields that converts on demand into either a SingleSong or a
 * Song. Both conversions copy the fields one by one and share the Artist and Covers objects rather
 * than copying them.
 */
package com.syveza.syveza_android_app.model.singles;

import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Song;

@Deprecated
public class Single {
    public int id;
    public String title;
    public int duration;
    public String audio_url;
    public boolean licensed;
    public Artist artist;
    public Covers cover;

    public Single() {}

    /**
     * Artist and cover are passed by reference, so the new SingleSong and this Single see the same
     * objects.
     */
    public SingleSong toSingleSong() {
        SingleSong song = new SingleSong();
        song.id = id;
        song.title = title;
        song.duration = duration;
        song.audioUrl = audio_url;
        song.artist = artist;
        song.covers = cover;

        return song;
    }

    public Song toSong() {
        Song song = new Song();
        song.id = id;
        song.title = title;
        // The artist must be non-null here, because its display name is read without a check.
        song.artist = artist.displayname;
        song.duration = duration;
        // When cover is null, the Song keeps whatever cover its own constructor left in place.
        if (cover != null) {
            song.cover = cover;
        }
        song.audio_url = audio_url;
        song.licensed = licensed;

        return song;
    }
}
