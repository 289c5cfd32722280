/*
 * Emits the list of all stored artists for the caller's Observable.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.model.persistent.PersistedArtist;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class LocalArtistsInteractor extends BaseInteractor<List<PersistedArtist>> {
    
    @Inject
    public LocalArtistsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                  @ForegroundScheduler Scheduler foregroundScheduler) {
        super(backgroundScheduler, foregroundScheduler);
    }
    
    @Override
    public Observable<List<PersistedArtist>> buildObservable() {
        // PersistedArtist.getAll runs synchronously inside the emitter each time something
        // subscribes, not when buildObservable is called. Every subscription therefore queries
        // again and receives its list through onNext.
        return Observable.create(emitter -> emitter.onNext(PersistedArtist.getAll()));
    }
    
}
