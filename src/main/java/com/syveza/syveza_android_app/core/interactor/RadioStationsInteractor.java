/*
 * Fetches the list of radio stations through RadioService, with threading handled by
 * BaseInteractor through the two schedulers. Unlike the song interactor it holds no per-request
 * state, so buildObservable needs no setup call first.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.RadioService;
import com.syveza.syveza_android_app.model.radio.RadioStation;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class RadioStationsInteractor extends BaseInteractor<List<RadioStation>> {
    private final RadioService radioService;

    @Inject
    public RadioStationsInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, RadioService radioService) {
        super(backgroundScheduler, foregroundScheduler);
        this.radioService = radioService;
    }

    @Override // com.syveza.syveza_android_app.core.interactor.BaseInteractor
    public Observable<List<RadioStation>> buildObservable() {
        return this.radioService.getRadioStations();
    }
}
