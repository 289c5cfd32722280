/*
 * Fetches a single video's details through VideosService for BaseInteractor. setVideoId stores the
 * id that buildObservable reads when it is called, and the id stays 0 until it is set.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.VideosService;
import com.syveza.syveza_android_app.features.video.Video;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class VideoDetailsInteractor extends BaseInteractor<Video> {

    private final VideosService videosService;
    /**
     * Mutable, so the same interactor can fetch another video if setVideoId is called again before
     * the next build.
     */
    private int videoId;

    @Inject public VideoDetailsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            VideosService videosService) {
        super(backgroundScheduler, foregroundScheduler);
        this.videosService = videosService;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public Observable<Video> buildObservable() {
        return videosService.getVideo(videoId);
    }
}
