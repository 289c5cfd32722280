/*
 * Loads every persisted track and persisted single, merges them into one list and sorts it by
 * title. The two reads are zipped, so the merged list is built only after both have delivered. An
 * error from either read ends the stream with that error.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SyvezaPlaybackServiceInteractor extends BaseInteractor<List<Model>> {

    @Inject
    public SyvezaPlaybackServiceInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler) {
        super(backgroundScheduler, foregroundScheduler);
    }

    @Override
    public Observable<List<Model>> buildObservable() {
        // zipWith pairs the first result of each read, and toObservable turns the combined result
        // into the Observable this override must return.
        return PersistedTrack.getAllAsync().zipWith(PersistedSingle.getAllAsync(), (BiFunction<List<PersistedTrack>, List<PersistedSingle>, List<Model>>) (tracks, singles) -> {
            List<Model> mergedList = new ArrayList<>();
            // Tracks are added before singles. Collections.sort is stable, so a track and a single
            // with the same title keep that order.
            mergedList.addAll(tracks);
            mergedList.addAll(singles);

            Collections.sort(mergedList, (o1, o2) -> {
                String title1 = null;
                // This is an exact class check: any element that is not exactly a PersistedTrack,
                // a subclass included, is cast to PersistedSingle.
                if (o1.getClass() == PersistedTrack.class)
                    title1 = ((PersistedTrack) o1).getTitle();
                else
                    title1 = ((PersistedSingle) o1).getTitle();

                String title2 = null;
                if (o2.getClass() == PersistedTrack.class)
                    title2 = ((PersistedTrack) o2).getTitle();
                else
                    title2 = ((PersistedSingle) o2).getTitle();

                // String.compareTo is case-sensitive, so uppercase sorts before lowercase. For
                // example, the titles "b", "a" and "B" end up as "B", "a", "b".
                return title1.compareTo(title2);
            });

            return mergedList;
        }).toObservable();
    }
}
