/*
 * Fetches the list of top search result strings from SearchService, using the schedulers held by
 * BaseInteractor. It takes no parameters, so every built observable makes the same request. The
 * constructor is protected and has no @Inject, so instances come from subclasses or from code in
 * this package.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.SearchService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class SearchInteractor extends BaseInteractor<List<String>> {

    private final SearchService searchService;

    protected SearchInteractor(
            @BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            SearchService searchService
    ) {
        super(backgroundScheduler, foregroundScheduler);
        this.searchService = searchService;
    }

    @Override
    public Observable<List<String>> buildObservable() {
        // Returns the service observable as it is, so an empty list or an error reaches
        // subscribers unchanged.
        return searchService.getTopSearchResults();
    }

}
