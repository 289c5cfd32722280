/*
 * Maps a playlist node in the Realtime Database to a title and a tracks map keyed by song id;
 * unknown child keys are ignored when reading.
 */
package com.syveza.syveza_android_app.features.firebase;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;

@IgnoreExtraProperties
public class FirebasePlaylist {
    public String title;
    public HashMap<String, Object> tracks;

    public FirebasePlaylist() {}

    public FirebasePlaylist(String title, HashMap<String, Object> tracks) {
        this.title = title;
        this.tracks = tracks;
    }
}
