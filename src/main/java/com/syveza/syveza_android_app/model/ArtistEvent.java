/*
 * Gson-mapped event record: a dated listing with a link and a display name, plus a venue whose
 * metro area gives country, state and name.
 */
package com.syveza.syveza_android_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ArtistEvent {
    @SerializedName("id")
    public int id;
    /**
     * Gson turns the start value into a Date using whatever date handling its instance is set up
     * with.
     */
    @SerializedName("start")
    public Date startDate;
    @SerializedName("uri")
    public String url;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("venue")
    public Venue venue;

    public class Venue {
        @SerializedName("metro_area")
        public MetroArea metroArea;
        @SerializedName("display_name")
        public String displayName;
    }

    public class MetroArea {
        @SerializedName("country")
        public String country;
        @SerializedName("state")
        public String state;
        @SerializedName("display_name")
        public String displayName;
    }

}
