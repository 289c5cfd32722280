/*
 * Deprecated callback for adding items to a playlist, with one method per item kind: singles,
 * mixtapes, tracks, and a generic ActiveAndroid Model.
 */
package com.syveza.syveza_android_app;

import com.activeandroid.Model;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Track;
import com.syveza.syveza_android_app.model.singles.Single;

@Deprecated
public interface OnAddToPlaylistDialogListener {
    public void onAddSingleToPlayList(Single song);
    public void onAddMixtapeToPlaylist(Mixtape mixtape);
    public void onAddTrackToPlayList(Track track);
    public void onAddModelToPlaylist(Model model);
}
