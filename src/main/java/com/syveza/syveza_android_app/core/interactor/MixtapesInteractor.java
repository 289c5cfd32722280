/*
 * Loads a page of mixtapes for a chosen filter from the repository. setMixtapesParameter stores
 * the filter, limit and offset, and buildObservable reads them. Without a filter, buildObservable
 * emits one empty list instead of calling the repository. The class also carries a music-ready
 * callback in a public field set by setMusicReadyCallback.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;
import com.syveza.syveza_android_app.features.auto.providers.MusicProvider;
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesFilter;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MixtapesInteractor extends BaseInteractor<List<Mixtape>> {

    /**
     * Public and only stored here; callers can also assign it directly.
     */
    public MusicProvider.MusicReadyCallback callback;

    private final MixtapesRepository mixtapesRepository;

    /**
     * Null until setMixtapesParameter runs, which selects the empty-list path.
     */
    private MixtapesFilter mixtapesFilter;
    private int limit;
    private int offset;

    @Inject
    public MixtapesInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, MixtapesRepository mixtapesRepository) {
        super(backgroundScheduler, foregroundScheduler);
        this.mixtapesRepository = mixtapesRepository;
    }

    @Override
    public Observable<List<Mixtape>> buildObservable() {

        if (null != mixtapesFilter) {
            // The filter is sent by its API name, and limit and offset are passed to the
            // repository unchanged.
            return mixtapesRepository.getMixtapes(mixtapesFilter.getApiFilterName(), limit, offset);
        } else {
            // Emits one empty list and completes, so subscribers get an empty result rather than
            // no emission at all.
            return Observable.just(Collections.emptyList());
        }
    }

    public void setMixtapesParameter(MixtapesFilter mixtapesFilter, int limit, int offset) {
        this.mixtapesFilter = mixtapesFilter;
        this.limit = limit;
        this.offset = offset;
    }

    public void setMusicReadyCallback(MusicProvider.MusicReadyCallback callback) {
        this.callback = callback;
    }
}
