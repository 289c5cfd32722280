/*
 * Gson-mapped reply that says whether an artist is followed.
 */
package com.syveza.syveza_android_app.model;

import com.google.gson.annotations.SerializedName;

public class ArtistFollowing {

    @SerializedName("following")
    public boolean isFollowing;

}
