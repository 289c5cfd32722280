/*
 * Loads one page of comments for a video through VideosService for BaseInteractor. Callers store
 * the video id, page size and page number with setCommentsParameters, and buildObservable reads
 * those fields at the moment it is called, so the parameters must be set first.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.VideosService;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class VideoCommentsInteractor extends BaseInteractor<List<Comment>> {

    private final VideosService videosService;

    /**
     * All three stay 0 until setCommentsParameters is called.
     */
    private int videoId;
    private int limit;
    private int page;

    @Inject
    public VideoCommentsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            VideosService videosService) {
        super(backgroundScheduler, foregroundScheduler);
        this.videosService = videosService;
    }

    @Override
    public Observable<List<Comment>> buildObservable() {
        // Passes page before limit, while setCommentsParameters takes limit before page.
        return videosService.getVideoComments(videoId, page, limit);
    }

    public void setCommentsParameters(int videoId, int limit, int page) {
        this.videoId = videoId;
        this.limit = limit;
        this.page = page;
    }
}
