/*
 * Runs one-off track requests through TracksService and passes each result to an
 * InteractorCallback instead of returning a stream. Each of the three execute methods subscribes
 * at once. The request runs on the background scheduler, and its items or its error reach the
 * callback on the foreground scheduler. The class holds only the injected schedulers and service,
 * so calls share no request state and may overlap.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.TracksService;
import com.syveza.syveza_android_app.core.model.BaseSong;
import com.syveza.syveza_android_app.core.model.TrackSong;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class SingleTrackInteractor {

    public static final String KEY_ALBUM_ID = "album_id";

    private final Scheduler backgroundScheduler;
    private final Scheduler foregroundScheduler;
    private final TracksService tracksService;

    @Inject
    public SingleTrackInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, TracksService tracksService) {
        this.backgroundScheduler = backgroundScheduler;
        this.foregroundScheduler = foregroundScheduler;
        this.tracksService = tracksService;
    }

    /**
     * Fetches the body at trackStreamUrl, always passing true as the service's second argument,
     * and delivers the raw ResponseBody. The callback gets the body on the foreground scheduler,
     * so reading a large body there also happens on that thread.
     */
    public void executeForResponse(String trackStreamUrl, InteractorCallback<ResponseBody> callback) {
        tracksService.getSingleTrackAsResponse(trackStreamUrl, true)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<ResponseBody>() {
                    // The Disposable is not kept, so once started the request runs until it emits,
                    // completes or fails.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        callback.onResponse(body);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Logs the failure before forwarding it, so every error given to the
                        // callback also appears in the log.
                        Timber.e(t);
                        callback.onError(t);
                    }

                    // Nothing is reported here, so a request that completes without emitting an
                    // item calls neither onResponse nor onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as executeForResponse, but it passes id and isTrack to getSingleSong and delivers
     * a BaseSong. Each emitted item reaches onResponse separately.
     */
    public void executeForSong(int id, boolean isTrack, InteractorCallback<BaseSong> callback) {
        tracksService.getSingleSong(id, isTrack)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<BaseSong>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseSong track) {
                        callback.onResponse(track);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        callback.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow again, this time for getSingleTrack with id and isCapital, delivering a TrackSong.
     */
    public void executeForTrack(int id, boolean isCapital, InteractorCallback<TrackSong> callback) {
        tracksService.getSingleTrack(id, isCapital)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<TrackSong>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TrackSong track) {
                        callback.onResponse(track);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t);
                        callback.onError(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
