/*
 * Posts a comment on a mixtape through CommentsService and emits the Comment it returns. Callers
 * set the mixtape id, body and parent comment id with setCommentsParameters before
 * buildObservable, which reads the fields at that moment.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.CommentsService;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class PostMixtapeCommentsInteractor extends BaseInteractor<Comment>{
    private final CommentsService commentsService;
    /**
     * These boxed fields stay null until setCommentsParameters runs.
     */
    private Integer mixtapeId;
    private String body;
    private Integer parentCommentId;

    @Inject
    public PostMixtapeCommentsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      CommentsService commentsService) {
        super(backgroundScheduler, foregroundScheduler);
        this.commentsService = commentsService;
    }

    @Override
    public Observable<Comment> buildObservable() {
        return commentsService.postMixtapeComment(mixtapeId, body, parentCommentId);
    }

    /**
     * The mixtape id comes in as int and is boxed, while parentCommentId stays an Integer and may
     * be passed on as null.
     */
    public void setCommentsParameters(int mixtapeId, String body, Integer parentCommentId) {
        this.mixtapeId = mixtapeId;
        this.body = body;
        this.parentCommentId = parentCommentId;
    }
}
