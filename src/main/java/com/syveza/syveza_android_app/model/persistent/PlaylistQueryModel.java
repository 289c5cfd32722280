/*
 * Receives rows of a custom ReactiveAndroid query instead of mapping a table; each row carries a
 * playlist, its name, a playlist-song id, and references to a single column and a track column.
 */
package com.syveza.syveza_android_app.model.persistent;

import com.reactiveandroid.annotation.QueryColumn;
import com.reactiveandroid.annotation.QueryModel;
import com.syveza.syveza_android_app.core.SyvezaDatabase;

@QueryModel(database = SyvezaDatabase.class)
public class PlaylistQueryModel {

  @QueryColumn(name = "single")
  public PersistedSingle single;

  @QueryColumn(name = "track")
  public PersistedTrack track;

  @QueryColumn(name = "playlist")
  public PersistedPlaylist playlist;

  @QueryColumn(name = "playlist_song_id")
  public long playlistSongId;

  @QueryColumn(name = "playlist_name")
  public String playlistName;

}
