/*
 * A song tied to an album and its position in it; here the JSON artist key holds only a name
 * string, which may be null.
 */
package com.syveza.syveza_android_app.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.syveza.syveza_android_app.model.mixtapes.Album;

public class TrackSong extends BaseSong {

    @SerializedName("artist")
    @Nullable
    public String artistName;
    @SerializedName("position")
    public int position;
    @SerializedName("album")
    public Album album;
    @SerializedName("album_id")
    public int albumId;
}
