/*
 * Supplies one mixtape, either from its locally persisted copy or from MixtapesRepository,
 * depending on the isOffline flag. setParameters must run before the observable is built, because
 * buildObservable reads both fields at that moment.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class SingleMixtapeInteractor extends BaseInteractor<Mixtape> {

    /**
     * Stays 0, with isOffline false, until setParameters runs, so an interactor that was never set
     * up asks the repository for id 0.
     */
    private int mixtapeId;
    private boolean isOffline;

    private final MixtapesRepository mixtapesRepository;

    @Inject
    public SingleMixtapeInteractor(
            @BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            MixtapesRepository mixtapesRepository
    ) {
        super(backgroundScheduler, foregroundScheduler);
        this.mixtapesRepository = mixtapesRepository;
    }

    @Override
    public Observable<Mixtape> buildObservable() {
        if (isOffline) {
            // Observable.just takes a ready value, so the persisted lookup and toMixtape run when
            // buildObservable is called, not when a subscriber subscribes.
            return Observable.just(PersistedMixtape.mixtapeWithIdentifier(mixtapeId).toMixtape());
        }
        // The online path hands back the repository's observable for this id unchanged.
        return mixtapesRepository.getMixtape(mixtapeId);
    }

    public void setParameters(int mixtapeId, boolean isOffline) {
        this.mixtapeId = mixtapeId;
        this.isOffline = isOffline;
    }

}
