/*
 * Sends a view record for one mixtape through MixtapesService and emits the raw okhttp
 * ResponseBody it returns. setMixtapeId stores the id that buildObservable reads when called.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.MixtapesService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class RecordMixtapeViewInteractor extends BaseInteractor<ResponseBody> {
    private final MixtapesService mixtapesService;
    /**
     * A primitive int, so it is 0 rather than null if setMixtapeId was never called.
     */
    private int mixtapeId;

    @Inject
    public RecordMixtapeViewInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      MixtapesService mixtapesService) {
        super(backgroundScheduler, foregroundScheduler);
        this.mixtapesService = mixtapesService;
    }

    @Override
    public Observable<ResponseBody> buildObservable() {
        return mixtapesService.recordMixtapeView(mixtapeId);
    }

    public void setMixtapeId(int mixtapeId) {
        this.mixtapeId = mixtapeId;
    }
}
