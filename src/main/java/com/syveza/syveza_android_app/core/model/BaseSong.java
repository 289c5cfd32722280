/*
 * Song fields shared by the single and track shapes, which Gson fills from JSON through the
 * SerializedName keys. Subclasses add cover, artist and album data. Keys absent from the JSON
 * leave the int and boolean fields at 0 or false and the object fields null.
 */
package com.syveza.syveza_android_app.core.model;

import com.google.gson.annotations.SerializedName;
import com.syveza.syveza_android_app.features.video.Video;

import java.util.Date;
import java.util.List;

public abstract class BaseSong {

    @SerializedName("streams")
    public int streams;
    @SerializedName("downloads")
    public int downloads;
    @SerializedName("duration")
    public int duration;
    @SerializedName("licensed")
    public boolean licensed;
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("audio_url")
    public String audioUrl;
    @SerializedName("slug")
    public String slug;
    @SerializedName("released_at")
    public Date releasedAt;
    @SerializedName("videos")
    public List<Video> videos;
}
