/*
 * Callback for a click on a song, with the clicked view.
 */
package com.syveza.syveza_android_app.fragments;

import android.view.View;

import com.syveza.syveza_android_app.model.mixtapes.Song;

public interface OnSongListener {
    void onSongClick(Song song, View view);
}
