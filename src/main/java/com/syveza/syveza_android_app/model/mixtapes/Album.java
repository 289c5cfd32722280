/*
 * Full album record with tracks, artists, hosts, stats and store link. toMixtape copies it into a
 * Mixtape for code that works with that type.
 */
package com.syveza.syveza_android_app.model.mixtapes;

import com.syveza.syveza_android_app.core.model.TrackSong;

import java.util.Date;

public class Album {
    public int id;
    public String title;
    public Date released_at;
    public boolean released;
    public TrackSong[] tracks;
    public Covers covers;
    public boolean various_artists;
    public Artist[] artists;
    public String itunes_url;
    public boolean accessible;
    public boolean instrumental;
    public boolean downloadable;
    public String slug;
    public String description;
    public Stats stats;
    public String short_url;
    public Host[] hosts;

    /**
     * Copies references, so the arrays, Covers and Stats are shared with the result.
     * various_artists, accessible, instrumental and short_url are not carried over and keep their
     * Mixtape defaults. The new Mixtape gets its own random uiId.
     */
    public Mixtape toMixtape(){
        Mixtape mixtape = new Mixtape();
        mixtape.id = id;
        mixtape.title = title;
        mixtape.released_at = released_at;
        mixtape.released = released;
        mixtape.tracks = tracks;
        mixtape.covers = covers;
        mixtape.artists = artists;
        mixtape.downloadable = downloadable;
        mixtape.slug = slug;
        mixtape.description = description;
        mixtape.stats = stats;
        mixtape.hosts = hosts;
        return mixtape;
    }

}
