/*
 * Callback pair that signals the start and the end of a new search.
 */
package com.syveza.syveza_android_app.features.search;

public interface OnNewSearchingEventListener {

    void onNewSearchStart();

    void onNewSearchDone();
}
