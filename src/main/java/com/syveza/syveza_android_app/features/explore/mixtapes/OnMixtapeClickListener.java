/*
 * Callback for a tapped mixtape, carrying the tapped view and whether to launch the embedded
 * player.
 */
package com.syveza.syveza_android_app.features.explore.mixtapes;

import android.view.View;

import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

public interface OnMixtapeClickListener {
    void onMixtapeClick(View view, Mixtape mixtape, boolean launchEmbeddedPlayer);
}
