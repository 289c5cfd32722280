/*
 * Fetches a page of singles for a chosen filter. setSinglesParameter stores the filter, limit and
 * offset. buildObservable reads those fields when it is called, so they must be set before then.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.SinglesService;
import com.syveza.syveza_android_app.core.model.SingleSong;
import com.syveza.syveza_android_app.features.explore.singles.SinglesFilter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SinglesInteractor extends BaseInteractor<List<SingleSong>> {

    private final SinglesService singlesService;
    /**
     * Stays null until setSinglesParameter runs; limit and offset default to 0.
     */
    private SinglesFilter singlesFilter;
    private int limit;
    private int offset;

    @Inject
    public SinglesInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, SinglesService singlesService) {
        super(backgroundScheduler, foregroundScheduler);
        this.singlesService = singlesService;
    }

    @Override
    public Observable<List<SingleSong>> buildObservable() {
        // Without a filter no request is made. The stream emits one empty list and completes, so
        // callers see an empty page rather than an error.
        if (singlesFilter != null)
            return singlesService.getSingles(singlesFilter.getApiFilterName(), limit, offset);
        else
            return Observable.just(Collections.emptyList());
    }

    /**
     * Each call overwrites the previous values. For example, calling it again with offset 20 after
     * 0 makes the next buildObservable pass 20 to getSingles.
     */
    public void setSinglesParameter(SinglesFilter singlesFilter, int limit, int offset) {
        this.singlesFilter = singlesFilter;
        this.limit = limit;
        this.offset = offset;
    }
}
