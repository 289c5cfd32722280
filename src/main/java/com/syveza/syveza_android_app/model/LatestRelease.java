/*
 * Gson-mapped latest release: a type string and a content block with covers, title, id and release
 * state.
 */
package com.syveza.syveza_android_app.model;

import com.google.gson.annotations.SerializedName;
import com.syveza.syveza_android_app.model.mixtapes.Covers;

import java.util.Date;

public class LatestRelease {

    /**
     * Values to compare with type; the mixtape kind arrives as "album".
     */
    public static final String TYPE_MIXTAPE = "album";
    public static final String TYPE_SINGLE = "single";

    @SerializedName("content")
    public Content content;
    @SerializedName("type")
    public String type;

    public class Content {
        /**
         * Either the covers key or the cover key fills this field, so both payload shapes are read
         * the same way.
         */
        @SerializedName(value = "covers", alternate = "cover")
        public Covers covers;
        @SerializedName("released_at")
        public Date releasedAt;
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("released")
        public boolean isReleased;
    }

}
