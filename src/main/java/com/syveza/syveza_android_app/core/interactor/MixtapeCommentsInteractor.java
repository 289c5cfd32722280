/*
 * Fetches one page of a mixtape's comments from the comments service. setCommentsParameters stores
 * the mixtape id, page size and page number, and buildObservable reads them when it is called. The
 * parameters must therefore be set before each build.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.CommentsService;
import com.syveza.syveza_android_app.model.mixtapes.Comment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class MixtapeCommentsInteractor extends BaseInteractor<List<Comment>> {

    private final CommentsService commentsService;

    /**
     * These stay 0 until setCommentsParameters runs. They persist between builds, so loading
     * another page needs a fresh setter call.
     */
    private int mixtapeId;
    private int limit;
    private int page;

    @Inject
    public MixtapeCommentsInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, CommentsService commentsService) {
        super(backgroundScheduler, foregroundScheduler);
        this.commentsService = commentsService;
    }

    @Override
    public Observable<List<Comment>> buildObservable() {
        // The stored values are read at call time, so changing them afterwards does not alter a
        // stream already built.
        return commentsService.getMixtapeComments(mixtapeId, limit, page);
    }

    public void setCommentsParameters(int mixtapeId, int limit, int page) {
        this.mixtapeId = mixtapeId;
        this.limit = limit;
        this.page = page;
    }
}
