/*
 * Fetches the song for one radio station through RadioService, with the background and foreground
 * schedulers handed to BaseInteractor. The station is mutable state, and buildObservable reads it
 * when it runs, so setStation has to come first.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.RadioService;
import com.syveza.syveza_android_app.model.radio.RadioSong;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

public class RadioSongInteractor extends BaseInteractor<RadioSong> {
    private final RadioService radioService;
    /**
     * Stays 0 until setStation is called. Each buildObservable call reads the current value, so a
     * later setStation changes only observables built after it.
     */
    private int stationId;

    @Inject
    public RadioSongInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, RadioService radioService) {
        super(backgroundScheduler, foregroundScheduler);
        this.radioService = radioService;
    }

    public void setStation(int stationId) {
        this.stationId = stationId;
    }

    @Override // com.syveza.syveza_android_app.core.interactor.BaseInteractor
    public Observable<RadioSong> buildObservable() {
        return this.radioService.getSongFromRadioStation(this.stationId);
    }
}
