/*
 * Loads one stored playlist together with its songs and combines them into a
 * PlaylistDetailsViewModel. setParameters stores a playlist id, an external id and a
 * downloaded-only flag on the instance, and buildObservable reads them, so call it before
 * building. If it is never called they stay 0 and false. Two asynchronous queries run, and
 * Single.zip waits for both before creating the view model.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.playlists.PlaylistDetailsViewModel;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LocalPlaylistSongsInteractor extends BaseInteractor<PlaylistDetailsViewModel> {
    private SyvezaApplication application;
    
    private long playlistId;
    private long playlistExternalId;
    private boolean getDownloadedOnly;
    
    @Inject
    public LocalPlaylistSongsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                        @ForegroundScheduler Scheduler foregroundScheduler,
                                        SyvezaApplication application) {
        super(backgroundScheduler, foregroundScheduler);
        this.application = application;
    }
    
    @Override
    public Observable<PlaylistDetailsViewModel> buildObservable() {
        // playlistId is read here at build time. playlistExternalId and the downloaded-only flag
        // are read later, inside the mapper, when the query emits. Changing parameters between
        // building and emission therefore affects only those two.
        Single<PersistedPlaylist> playlistSingle =
            PersistedPlaylist.getPlaylistAsync(playlistId);
        Single<List<Model>> songsSingle = PersistedPlaylistSong
            .getAllSongsForPlaylist(playlistId)
            .map(playlistSongs -> {
                List<Model> songs = new ArrayList<>();
                for (PersistedPlaylistSong song : playlistSongs) {
                    // An entry holding a track is taken as a track even if it also holds a single,
                    // and an entry holding neither is dropped. With the flag set, songs that
                    // DownloadHelper does not report as downloaded are skipped.
                    if (song.getTrack() != null) {
                        if (getDownloadedOnly &&
                            !DownloadHelper.isSongDownloaded(application, song.getTrack().getIdentifier())) {
                            continue;
                        }
                        songs.add(song.getTrack());
                    }
                    else if (song.getSingle() != null) {
                        if (getDownloadedOnly &&
                            !DownloadHelper.isSongDownloaded(application, song.getSingle().getIdentifier())) {
                            continue;
                        }
                        songs.add(song.getSingle());
                    }
                }
                // These two playlists are shown newest first
                if (playlistExternalId == PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID ||
                    playlistExternalId == PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID) {
                    // Reversal runs after filtering, so kept songs [A, B, C] come out as [C, B,
                    // A].
                    Collections.reverse(songs);
                }
                return songs;
            });
        return Single.zip(playlistSingle, songsSingle, PlaylistDetailsViewModel::new).toObservable();
    }
    
    public void setParameters(long playlistId, long playlistExternalId, boolean downloadOnly) {
        this.playlistId = playlistId;
        this.playlistExternalId = playlistExternalId;
        this.getDownloadedOnly = downloadOnly;
    }
}
