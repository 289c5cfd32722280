/*
 * Deprecated song record with album links. Its cover uses the singles package's Covers type, not
 * the mixtapes one.
 */
package com.syveza.syveza_android_app.model.mixtapes;

@Deprecated
public class Song {
    public int id;
    public String title;
    public int position;
    public String artist;
    public int duration;
    public String audio_url;
    public int album_id;
    public String album_title;
    public com.syveza.syveza_android_app.model.singles.Covers cover;
    public boolean licensed;
    public String url;
    public Album album;
}
