/*
 * Loads several tracks at once. Ids added with setTracks are fetched one request per id when
 * execute's Observable is subscribed. Requests run on the background scheduler and results are
 * delivered on the foreground scheduler as raw response bodies.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.TracksService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class AllTracksInteractor {

    public static final String KEY_ALBUM_ID = "album_id";

    private final Scheduler backgroundScheduler;
    private final Scheduler foregroundScheduler;
    private final TracksService tracksService;

    /**
     * Grows with each setTracks call and is never cleared, so ids from earlier calls are requested
     * again on later executions.
     */
    private List<Long> trackIds = new ArrayList<>();

    @Inject
    public AllTracksInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                               @ForegroundScheduler Scheduler foregroundScheduler,
                               TracksService tracksService) {
        this.backgroundScheduler = backgroundScheduler;
        this.foregroundScheduler = foregroundScheduler;
        this.tracksService = tracksService;
    }

    /**
     * flatMap merges the per-id requests, so bodies can arrive in a different order than the ids.
     * An empty id list completes without emitting anything.
     */
    public Observable<ResponseBody> execute () {
        return Observable.just(trackIds)
                .flatMap(Observable::fromIterable)
                // Tracks that fail to load are skipped
                .flatMap(trackId -> tracksService.getSingleTrackAsResponse(Long.toString(trackId), true)
                    .onErrorResumeNext(Observable.empty()))
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler);
    }

    /**
     * Appends to the existing ids rather than replacing them, and duplicates are kept, so passing
     * [1, 2] twice queues four requests.
     */
    public void setTracks(List<Long> trackIds) {
        this.trackIds.addAll(trackIds);
    }

}
