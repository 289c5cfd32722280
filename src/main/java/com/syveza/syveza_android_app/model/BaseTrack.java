/*
 * Plain track record with title, artist, duration, audio link and position.
 */
package com.syveza.syveza_android_app.model;

public class BaseTrack {
    public int id;
    public String title;
    public String artist;
    public int duration;
    public String audio_url;
    public int position;
}
