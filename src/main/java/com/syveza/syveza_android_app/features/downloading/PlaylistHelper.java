/*
 * Adds songs to persisted playlists, first turning each network song model into its persisted
 * form. It reuses an existing PersistedSingle or PersistedTrack with the same id, or creates one.
 * Tracks are created through LibraryHelper so that mixtape metadata is attached, and
 * PersistedPlaylistSong writes the playlist rows. The View overload also shows a snackbar linking
 * to the playlist.
 */
package com.syveza.syveza_android_app.features.downloading;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsFragment;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PlaylistHelper {

  /**
   * Adds a single song to a playlist.
   */

  public static void addSingleToPlaylist(SingleSong song, PersistedPlaylist playlist) {
    PersistedSingle persistedSingle = PersistedSingle.getById(song.id);
    if (persistedSingle == null) persistedSingle = PersistedSingle.newInstance(song);
    PersistedPlaylistSong.addSingleToPlayList(playlist, persistedSingle);
  }

  /**
   * Adds a track song to a playlist.
   */

  public static void addTrackToPlaylist(@NonNull LibraryHelper libraryHelper,
      @NonNull Mixtape mixtape, @NonNull TrackSong track, @NonNull PersistedPlaylist playlist) {
    PersistedTrack persistedTrack = PersistedTrack.getById(track.id);
    // A track not yet in the library is added there first, which produces the PersistedTrack to
    // link.
    if (persistedTrack == null) {
      persistedTrack = libraryHelper.addMixtapeTrackToLibrary(track, mixtape);
    }
    PersistedPlaylistSong.addTrackToPlayList(playlist, persistedTrack);
  }

  /**
   * Adds the mixtape tracks whose positions are in the set to a playlist. The mixtape object is used to pass extra metadata relevant to a PersistedTrack.
   */

  public static void addMixtapeToPlaylist(@NonNull LibraryHelper libraryHelper,
      @NonNull Mixtape mixtape, @NonNull HashSet<Integer> trackIds, @NonNull PersistedPlaylist playlist) {
    List<PersistedTrack> tracksToAdd = new ArrayList<>();
    for (TrackSong track : mixtape.tracks) {
      if (trackIds.contains(track.position)) {
        PersistedTrack persistedTrack = PersistedTrack.getById(track.id);
        if (persistedTrack == null) {
          persistedTrack = libraryHelper.addMixtapeTrackToLibrary(track, mixtape);
        }
        tracksToAdd.add(persistedTrack);
      }
    }
    PersistedPlaylistSong.bulkAddToPlaylist(playlist, tracksToAdd);
  }

  /**
   * Adds the songs with the given ids to the specified playlist.
   */

  public static void addSongsToPlaylist(@NonNull HashSet<Integer> trackIds, @NonNull PersistedPlaylist playlist) {
    PersistedPlaylistSong.bulkAddSongsToPlaylist(playlist, trackIds);
  }

  /**
   * Adds the track as above, then shows a long snackbar whose action replaces the current screen
   * with the playlist's details, built from its id, name and identifier.
   */
  public static void addTrackToPlaylist(View view, Mixtape mixtape, TrackSong trackSong, PersistedPlaylist playlist, NavigationHelper navigationHelper, LibraryHelper libraryHelper) {
    PlaylistHelper.addTrackToPlaylist(libraryHelper, mixtape, trackSong, playlist);
    Snackbar snackbar = Snackbar.make(view, view.getContext().getString(R.string.added_to_playlist), Snackbar.LENGTH_LONG);
    snackbar.setAction(R.string.go_to_playlist, clickedView -> {
      navigationHelper.replaceWithFragment(PlaylistDetailsFragment.newInstance(playlist.getId(), playlist.getName(), playlist.getIdentifier()));
    });
    snackbar.show();
  }

}
