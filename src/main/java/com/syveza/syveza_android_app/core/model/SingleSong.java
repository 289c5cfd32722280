/*
 * A song shape that adds a cover object and a full artist object, both read by Gson.
 */
package com.syveza.syveza_android_app.core.model;

import com.google.gson.annotations.SerializedName;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.singles.Covers;

public class SingleSong extends BaseSong {

    @SerializedName("cover")
    public Covers covers;
    @SerializedName("artist")
    public Artist artist;
}
