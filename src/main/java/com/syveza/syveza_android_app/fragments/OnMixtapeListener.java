/*
 * Callback for a click on a mixtape, with the clicked view.
 */
package com.syveza.syveza_android_app.fragments;

import android.view.View;

import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

public interface OnMixtapeListener {
    void onMixtapeClick(Mixtape mixtape, View view);
}
