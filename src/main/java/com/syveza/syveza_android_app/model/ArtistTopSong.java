/*
 * Gson-mapped pair: a track and the album it is listed with.
 */
package com.syveza.syveza_android_app.model;

import com.google.gson.annotations.SerializedName;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Track;

public class ArtistTopSong {

    @SerializedName("track")
    public Track track;
    @SerializedName("album")
    public Album album;

}
