/*
 * Callback that receives an array of singles to add to a playlist.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.model.singles.Single;

public interface OnAddToPlaylistListener {

    void addToPlaylist(Single[] singles);
}
