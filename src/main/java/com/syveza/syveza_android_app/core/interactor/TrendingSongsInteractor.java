/*
 * Fetches the top songs and, for entries whose type is "album", copies the entry's album onto its
 * song, then returns all entries as one list.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.TracksService;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class TrendingSongsInteractor extends BaseInteractor<List<TopTracksResponse>> {

    private final TracksService tracksService;

    @Inject
    public TrendingSongsInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, TracksService tracksService) {
        super(backgroundScheduler, foregroundScheduler);
        this.tracksService = tracksService;
    }

    @Override
    public Observable<List<TopTracksResponse>> buildObservable() {
        // flatMapIterable splits each emitted list into single entries and toList gathers them
        // back. If getTopSongs emitted two lists of 3 and 2 entries, the result is one list of 5,
        // emitted only once the source completes.
        return tracksService.getTopSongs().flatMapIterable(topTracksResponses -> topTracksResponses).map(topTracksResponse -> {
            BaseSong baseSong = topTracksResponse.getSong();

            // The match is exact and case-sensitive. For these entries the song must be a
            // TrackSong, otherwise the cast throws and the stream ends with a ClassCastException.
            if (topTracksResponse.getType().equals("album")) {
                TrackSong trackSong = ((TrackSong) baseSong);
                // The song object is changed in place, so any other reference to the same song
                // also sees the album.
                trackSong.album = topTracksResponse.getAlbum();
                topTracksResponse.setSong(trackSong);
            }

            return topTracksResponse;
        }).toList().toObservable();
    }
}
