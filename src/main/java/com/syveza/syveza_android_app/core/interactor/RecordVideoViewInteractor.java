/*
 * Records a view of one video through VideosService and emits the ResponseBody returned. The video
 * id is a String set by setVideoId, which must run before buildObservable reads it.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.VideosService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class RecordVideoViewInteractor extends BaseInteractor<ResponseBody> {
    private final VideosService videosService;
    /**
     * Null until setVideoId is called; kept as a String, unlike the int video id used for posting
     * comments.
     */
    private String videoId;

    @Inject
    public RecordVideoViewInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      VideosService videosService) {
        super(backgroundScheduler, foregroundScheduler);
        this.videosService = videosService;
    }

    @Override
    public Observable<ResponseBody> buildObservable() {
        return videosService.recordVideoView(videoId);
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
