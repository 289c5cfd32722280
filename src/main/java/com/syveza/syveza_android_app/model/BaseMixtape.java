/*
 * Plain mixtape record. Its snake_case field names match JSON keys directly when a
 * reflection-based mapper such as Gson reads it.
 */
package com.syveza.syveza_android_app.model;

import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Covers;

import java.util.Date;

public class BaseMixtape {
    public Covers covers;
    public int id;
    public boolean instrumental;
    public Date released_at;
    public Artist[] artists;
    public boolean released;
    public String title;
    public String short_url;
    public boolean various_artists;
    public BaseTrack[] tracks;
}
