/*
 * Reports a mixtape tap, along with its thumbnail view and whether playback should start at once.
 */
package com.syveza.syveza_android_app;

import android.view.View;

import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

public interface OnMixtapeClickListener {
    public void onMixtapeClick(View imageThumbnail, Mixtape mixtape, boolean autoplay);
}
