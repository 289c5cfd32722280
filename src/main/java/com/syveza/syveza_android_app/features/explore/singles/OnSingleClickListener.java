/*
 * Callback receiving the tapped View and its SingleSong when a single is clicked.
 */
package com.syveza.syveza_android_app.features.explore.singles;

import android.view.View;

import com.syveza.syveza_android_app.core.model.SingleSong;

public interface OnSingleClickListener {
    void onSingleClick(View view, SingleSong single);
}
