/*
 * Artist or user profile record, filled from JSON or built from just a username and display name.
 * It nests events, the latest release, header images, albums and a roster of further Artist
 * entries.
 */
package com.syveza.syveza_android_app.model.mixtapes;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.syveza.syveza_android_app.model.ArtistEvent;
import com.syveza.syveza_android_app.model.LatestRelease;

import java.util.List;

public class Artist {
    public int id;
    public String username;
    public String displayname;
    /**
     * Null when built with the two-argument constructor, and possibly from JSON, so check it
     * before reading image links.
     */
    @Nullable
    public Avatar avatar;
    @SerializedName("location")
    public String location;
    public String type;
    public String website;
    public String twitter;
    public String instagram;
    public boolean verified;
    public Role[] roles;
    @SerializedName("events")
    public List<ArtistEvent> events;
    @SerializedName("latest_release")
    public LatestRelease latestRelease;
    @SerializedName("header")
    public Header header;
    public Album[] albums;
    /**
     * Has no SerializedName, so it only matches a key spelled exactly followerCount.
     */
    public int followerCount;
    public List<Artist> roster;

    public Artist(){}

    public Artist(String username, String displayname) {
        this.username = username;
        this.displayname = displayname;
    }

    public class Header {
        public String large;
        public String desktop;
    }
}
