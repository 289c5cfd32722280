/*
 * Player callbacks that start a mixtape track at a given position or show the player, each with or
 * without a view.
 */
package com.syveza.syveza_android_app;

import android.view.View;

import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

public interface OnPlayerListener {
    public void onPlaySong(View thumbnail, Mixtape mixtape, int position);
    public void onPlaySong(Mixtape mixtape, int position);
    public void showPlayer(View view);
    public void showPlayer();
}
