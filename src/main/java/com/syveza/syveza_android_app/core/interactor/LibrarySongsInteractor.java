/*
 * Merges all stored tracks and all stored singles into one list ordered by title. zipWith waits
 * for both asynchronous queries, copies tracks and then singles into a new list, and sorts it. The
 * list is then emitted once through an Observable.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LibrarySongsInteractor extends BaseInteractor<List<Model>> {
    
    @Inject
    public LibrarySongsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                  @ForegroundScheduler Scheduler foregroundScheduler) {
        super(backgroundScheduler, foregroundScheduler);
    }
    
    @Override
    public Observable<List<Model>> buildObservable() {
        return PersistedTrack.getAllAsync()
            .zipWith(PersistedSingle.getAllAsync(), (tracks, singles) -> {
                List<Model> newList = new ArrayList<>();
                newList.addAll(tracks);
                newList.addAll(singles);
                // Collections.sort is stable, so a track and a single with the same title keep the
                // track first. The comparison is String.compareTo, which is case-sensitive and
                // orders by character code: titles "b", "D" and "a" sort as "D", "a", "b".
                Collections.sort(newList, (model1, model2) -> {
                    String title1;
                    // Only the exact class PersistedTrack is read as a track; every other model,
                    // including any subclass of it, is cast to PersistedSingle.
                    if (model1.getClass() == PersistedTrack.class) {
                        title1 = ((PersistedTrack) model1).getTitle();
                    } else {
                        title1 = ((PersistedSingle) model1).getTitle();
                    }
                    String title2;
                    if (model2.getClass() == PersistedTrack.class) {
                        title2 = ((PersistedTrack) model2).getTitle();
                    } else {
                        title2 = ((PersistedSingle) model2).getTitle();
                    }
                    return title1.compareTo(title2);
                });
                return newList;
            })
            .toObservable();
    }
    
}
