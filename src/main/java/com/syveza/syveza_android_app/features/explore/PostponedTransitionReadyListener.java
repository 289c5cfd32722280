/*
 * Callback invoked with no arguments when a postponed transition is ready.
 */
package com.syveza.syveza_android_app.features.explore;

public interface PostponedTransitionReadyListener {
	void onPostponedTransitionReady();
}
