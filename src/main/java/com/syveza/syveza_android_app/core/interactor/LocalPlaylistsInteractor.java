/*
 * Builds one PlaylistItemViewModel per playlist, holding its songs, the sum of their durations and
 * its artwork. buildObservable seeds a map with the stored playlists plus the Recently Added and
 * History playlists, then folds every playlist-song query row into it. It then orders the entries:
 * Recently Added first when it has songs, History next, and the rest by name. setParameters sets a
 * downloaded-only flag, read when the mapping runs, that drops playlists without any downloaded
 * song.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.features.downloading.DownloadHelper;
import com.syveza.syveza_android_app.features.playlists.PlaylistItemViewModel;
import com.syveza.syveza_android_app.features.playlists.PlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylist;
import com.syveza.syveza_android_app.model.persistent.PersistedPlaylistSong;
import com.syveza.syveza_android_app.model.persistent.PlaylistQueryModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LocalPlaylistsInteractor extends BaseInteractor<List<PlaylistItemViewModel>> {
    private SyvezaApplication application;
    
    /**
     * Defaults to false, so without setParameters every playlist is returned.
     */
    private boolean getOnlyDownloaded = false;
    
    @Inject
    public LocalPlaylistsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                    @ForegroundScheduler Scheduler foregroundScheduler,
                                    SyvezaApplication application) {
        super(backgroundScheduler, foregroundScheduler);
        this.application = application;
    }
    
    @Override
    public Observable<List<PlaylistItemViewModel>> buildObservable() {
        // Only the query rows come from the asynchronous call. getAllPlaylists and the two special
        // playlists below are fetched synchronously inside map, on the thread that delivers those
        // rows.
        return PersistedPlaylist.getAllAsync()
            .toObservable()
            .map(queries -> {
                // <playlistId, viewModel>
                Map<Long, PlaylistItemViewModel> viewModelMap = new HashMap<>();
                // Seeding each returned playlist first keeps playlists that have no rows, with
                // zero duration and an empty song list.
                List<PersistedPlaylist> playlists = PersistedPlaylist.getAllPlaylists();
                for (PersistedPlaylist playlist : playlists) {
                    PlaylistItemViewModel viewModel =
                        new PlaylistItemViewModel(0, playlist.getArtwork(),
                            playlist, new ArrayList<>());
                    viewModelMap.put(playlist.getIdentifier(), viewModel);
                }

                // Add Recently Added playlist
                PersistedPlaylist recentlyAdded = PersistedPlaylist.getRecentlyAddedPlaylist();
                PlaylistItemViewModel recentlyAddedViewModel =
                    new PlaylistItemViewModel(0, null, recentlyAdded, new ArrayList<>());
                viewModelMap.put(recentlyAdded.getIdentifier(),
                    recentlyAddedViewModel);

                // Add history playlist
                PersistedPlaylist history = PersistedPlaylist.getHistoryPlaylist();
                PlaylistItemViewModel historyViewModel =
                    new PlaylistItemViewModel(0, null, history, new ArrayList<>());
                viewModelMap.put(history.getIdentifier(), historyViewModel);
    
                // Each row names a playlist and at most one track or single, and the track is
                // checked first. A row with neither still creates or keeps its playlist's entry
                // without adding a song.
                for (PlaylistQueryModel query : queries) {
                    long playlistId = query.playlist.getIdentifier();
                    if (viewModelMap.containsKey(playlistId)) {
                        PlaylistItemViewModel existingViewModel = viewModelMap.get(playlistId);
                        List<PlaylistSong> playlistSongs = existingViewModel.getPlaylistSongs();
                        // Durations accumulate per playlist: a track of 180 followed by a single
                        // of 200 turns a total of 0 into 380.
                        int totalPlaylistSeconds = existingViewModel.getTotalDurationSeconds();
                        if (query.track != null) {
                            totalPlaylistSeconds += query.track.getDuration();
                            // Track rows take their cover from the track's mixtape, and single
                            // rows take it from the single itself.
                            playlistSongs.add(new PlaylistSong(query.track.getIdentifier(),
                                query.track.getMixtape().getCoverMedium(), query.track));
                        }
                        else if (query.single != null) {
                            totalPlaylistSeconds += query.single.getDuration();
                            playlistSongs.add(new PlaylistSong(query.single.getIdentifier(),
                                query.single.getCoverMedium(), query.single));
                        }
                        existingViewModel.setPlaylistSongs(playlistSongs);
                        existingViewModel.setTotalDurationSeconds(totalPlaylistSeconds);
                        viewModelMap.put(playlistId, existingViewModel);
                    }
                    else {
                        // A playlist met only through the rows gets a fresh entry with its own
                        // artwork, unlike the special playlists, which are seeded with none.
                        List<PlaylistSong> playlistSongs = new ArrayList<>();
                        int totalPlaylistSeconds = 0;
                        if (query.track != null) {
                            totalPlaylistSeconds = query.track.getDuration();
                            playlistSongs.add(new PlaylistSong(query.track.getIdentifier(),
                                query.track.getMixtape().getCoverMedium(), query.track));
                        }
                        else if (query.single != null) {
                            totalPlaylistSeconds = query.single.getDuration();
                            playlistSongs.add(new PlaylistSong(query.single.getIdentifier(),
                                query.single.getCoverMedium(), query.single));
                        }
                        viewModelMap.put(playlistId,
                            new PlaylistItemViewModel(totalPlaylistSeconds, query.playlist.getArtwork(),
                                query.playlist, playlistSongs));
                    }
                }

                /* Make sure the recents item is first after sorting by name */

                // First, remove Recently Added.
                PlaylistItemViewModel recentlyAddedEntry = viewModelMap.remove(Long.valueOf(PersistedPlaylistSong.RECENTLY_ADDED_PLAYLIST_ID));
                // The removal above looks up RECENTLY_ADDED_PLAYLIST_ID, so it expects Recently
                // Added to be stored under that identifier. The remaining entries, History still
                // among them, are sorted by name with case-sensitive String.compareTo.
                List<PlaylistItemViewModel> viewModels = new ArrayList<>(viewModelMap.values());
                Collections.sort(viewModels, (viewModel1, viewModel2) ->
                    viewModel1.getPlaylist().getName().compareTo(viewModel2.getPlaylist().getName()));
                // Recently Added is shown only when it has at least one song; an empty one is left
                // out of the result entirely.
                if (!recentlyAddedEntry.getPlaylistSongs().isEmpty()) {
                    viewModels.add(0, recentlyAddedEntry);
                }

                // History is pulled out after sorting and re-inserted at a fixed index, so its
                // name never decides its place.
                PlaylistItemViewModel historyEntry = viewModelMap.remove(Long.valueOf(PersistedPlaylistSong.LISTENING_HISTORY_PLAYLIST_ID));
                viewModels.remove(historyEntry);
                // The second sort skips index 0 when Recently Added was inserted, so it stays in
                // front. Example: Recently Added with songs, History, "Rock" and "Chill" end as
                // Recently Added, History, Chill, Rock. With Recently Added empty they end as
                // History, Chill, Rock.
                Collections.sort(viewModels.subList(recentlyAddedEntry.getPlaylistSongs().isEmpty() ? 0 : 1,
                    viewModels.size()), (viewModel1, viewModel2) ->
                    viewModel1.getPlaylist().getName().compareTo(viewModel2.getPlaylist().getName()));
                // The History entry opens the listening history kept in the database tree, not local songs, so it shows
                // with none (PlaylistsFragment.onPlaylistClicked opens it empty); it follows Recently added when shown.
                viewModels.add(recentlyAddedEntry.getPlaylistSongs().isEmpty() ? 0 : 1, historyEntry);

                Iterator<PlaylistItemViewModel> iterator = viewModels.iterator();
                // With the flag set, a playlist survives only if at least one of its songs is
                // downloaded, so entries with no songs are removed.
                if (getOnlyDownloaded) {
                    while (iterator.hasNext()) {
                        PlaylistItemViewModel viewModel = iterator.next();
                        boolean viewModelHasDownload = false;
                        for (PlaylistSong song : viewModel.getPlaylistSongs()) {
                            int songId = song.getSongId();
                            if (DownloadHelper.isSongDownloaded(application, songId)) {
                                viewModelHasDownload = true;
                                break;
                            }
                        }

                        if (!viewModelHasDownload) {
                            // Remove from list, nothing downloaded for that playlist
                            iterator.remove();
                        }
                    }
                }

                return viewModels;
            });
    }
    
    /**
     * The flag takes effect only if this is called before the mapping runs, and it stays set for
     * later builds.
     */
    public void setParameters(boolean onlyDownloaded) {
        getOnlyDownloaded = onlyDownloaded;
    }
}
