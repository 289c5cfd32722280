/*
 * Declares navigation requests for showing the library or one saved playlist.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;

public interface IApplicationNavigator {

    void showMyLibrary();

    void showPlaylist(PersistedPlaylist item);
}
