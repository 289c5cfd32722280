/*
 * Gson-mapped recommended item: a content_type string plus content with covers, release data,
 * title, id and a list of BaseSong tracks.
 */
package com.syveza.syveza_android_app.model;

import com.google.gson.annotations.SerializedName;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.model.mixtapes.Covers;

import java.util.Date;
import java.util.List;

public class Recommendation {

    @SerializedName("content")
    public Content content;
    @SerializedName("content_type")
    public String type;

    public class Content {
        /**
         * Both the covers key and the cover key map to this field.
         */
        @SerializedName(value = "covers", alternate = "cover")
        public Covers covers;
        @SerializedName("released_at")
        public Date releasedAt;
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        /**
         * Stays null when the key is missing, so check it before iterating.
         */
        @SerializedName("tracks")
        public List<BaseSong> tracks;
        @SerializedName("released")
        public boolean isReleased;
    }

}
