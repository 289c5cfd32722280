/*
 * Loads one page of comments for a track. setCommentsParameters stores the track id, limit and
 * page, and buildObservable reads them when it is called and passes them unchanged to
 * CommentsService.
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

public class TrackCommentsInteractor extends BaseInteractor<List<Comment>> {


    private final CommentsService commentsService;
    /**
     * All three stay 0 until setCommentsParameters runs, so a request built before that asks for
     * track 0.
     */
    private int trackId;
    private int limit;
    private int page;


    @Inject
    public TrackCommentsInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, CommentsService commentsService) {
        super(backgroundScheduler, foregroundScheduler);
        this.commentsService = commentsService;
    }

    @Override
    public Observable<List<Comment>> buildObservable() {
        return commentsService.getTrackComments(trackId, limit, page);
    }

    /**
     * Overwrites the previous values. Calling it again with page 2 makes the next buildObservable
     * request that page.
     */
    public void setCommentsParameters(int trackId, int limit, int page) {
        this.trackId = trackId;
        this.limit = limit;
        this.page = page;
    }
}
