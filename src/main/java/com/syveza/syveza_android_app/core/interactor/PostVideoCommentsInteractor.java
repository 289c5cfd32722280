/*
 * Posts a comment on a video through VideosService and emits the Comment returned. The video id,
 * body and parent comment id are set with setCommentsParameters first; buildObservable reads those
 * fields when called.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.VideosService;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class PostVideoCommentsInteractor extends BaseInteractor<Comment>{
    private final VideosService videosService;
    /**
     * Null until setCommentsParameters runs, like body and parentCommentId.
     */
    private Integer videoId;
    private String body;
    private Integer parentCommentId;

    @Inject
    public PostVideoCommentsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      VideosService videosService) {
        super(backgroundScheduler, foregroundScheduler);
        this.videosService = videosService;
    }

    @Override
    public Observable<Comment> buildObservable() {
        return videosService.postVideoComment(videoId, body, parentCommentId);
    }

    /**
     * videoId is taken as int and boxed here, unlike the String video id of
     * RecordVideoViewInteractor; parentCommentId passes through as given.
     */
    public void setCommentsParameters(int videoId, String body, Integer parentCommentId) {
        this.videoId = videoId;
        this.body = body;
        this.parentCommentId = parentCommentId;
    }
}
