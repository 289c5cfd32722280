/*
 * Posts a comment on a track through CommentsService and emits the returned Comment.
 * setCommentsParameters must store the track id, body and parent comment id before
 * buildObservable, which reads them when it is called.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.CommentsService;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class PostTrackCommentsInteractor extends BaseInteractor<Comment>{
    private final CommentsService commentsService;
    /**
     * All three parameters stay null until setCommentsParameters runs.
     */
    private Integer trackId;
    private String body;
    private Integer parentCommentId;

    @Inject
    public PostTrackCommentsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      CommentsService commentsService) {
        super(backgroundScheduler, foregroundScheduler);
        this.commentsService = commentsService;
    }

    @Override
    public Observable<Comment> buildObservable() {
        return commentsService.postTrackComment(trackId, body, parentCommentId);
    }

    /**
     * trackId arrives as int and is boxed; parentCommentId is an Integer and is passed on
     * unchanged, null included.
     */
    public void setCommentsParameters(int trackId, String body, Integer parentCommentId) {
        this.trackId = trackId;
        this.body = body;
        this.parentCommentId = parentCommentId;
    }
}
