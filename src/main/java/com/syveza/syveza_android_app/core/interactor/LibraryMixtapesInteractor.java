/*
 * Loads every stored mixtape as one list for the caller's Observable. The constructor only passes
 * both schedulers to BaseInteractor. buildObservable turns the asynchronous mixtape query into an
 * Observable so it matches the base class's stream type.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class LibraryMixtapesInteractor extends BaseInteractor<List<PersistedMixtape>> {
    
    @Inject
    public LibraryMixtapesInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                     @ForegroundScheduler Scheduler foregroundScheduler) {
        super(backgroundScheduler, foregroundScheduler);
    }
    
    @Override
    public Observable<List<PersistedMixtape>> buildObservable() {
        return PersistedMixtape.getAllAsync().toObservable();
    }
}
