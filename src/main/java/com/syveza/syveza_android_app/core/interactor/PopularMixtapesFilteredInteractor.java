/*
 * Fetches the popular mixtapes for one PopularFilter from the repository and emits them as a list.
 * The filter is mutable state: setPopularFilter must run before buildObservable, whose request
 * uses the filter's API name as it stands when the observable is built.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class PopularMixtapesFilteredInteractor extends BaseInteractor<List<Mixtape>> {
    private final MixtapesRepository mixtapesRepository;
    /**
     * Null until setPopularFilter is called; not final, so one instance can be reused with
     * different filters.
     */
    private PopularFilter popularFilter;

    @Inject
    public PopularMixtapesFilteredInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      MixtapesRepository mixtapesRepository) {
        super(backgroundScheduler, foregroundScheduler);
        this.mixtapesRepository = mixtapesRepository;
    }

    @Override
    public Observable<List<Mixtape>> buildObservable() {
        return mixtapesRepository.getPopularMixtapes(popularFilter.getApiFilterName());
    }

    public void setPopularFilter(PopularFilter popularFilter) {
        this.popularFilter = popularFilter;
    }
}
