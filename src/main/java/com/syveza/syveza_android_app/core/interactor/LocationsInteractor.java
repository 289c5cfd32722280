/*
 * Searches for cities through the location service and returns the results either as a stream or
 * through a caller's callback. buildObservable hands the base class a query with an empty search
 * string. getCities builds its own chain for any search text: it subscribes on the background
 * scheduler and delivers on the foreground scheduler. The two schedulers are kept in fields as
 * well as passed to the base class, because getCities needs them outside the base class.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.LocationService;
import com.syveza.syveza_android_app.core.model.LocationsResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class LocationsInteractor extends BaseInteractor<List<LocationsResponse>> {

    /**
     * Same scheduler instances that were passed to the base class, kept so getCities can apply
     * identical threading to its own chain.
     */
    private final Scheduler backgroundScheduler;
    private final Scheduler foregroundScheduler;
    private final LocationService locationService;

    @Inject
    public LocationsInteractor(@BackgroundScheduler Scheduler backgroundScheduler, @ForegroundScheduler Scheduler foregroundScheduler, LocationService locationsService) {
        super(backgroundScheduler, foregroundScheduler);
        this.locationService = locationsService;
        this.backgroundScheduler = backgroundScheduler;
        this.foregroundScheduler = foregroundScheduler;
    }

    @Override
    public Observable<List<LocationsResponse>> buildObservable() {
        // Always queries with an empty search string; searches with real text go through getCities
        // instead.
        return locationService.getCities("");
    }

    /**
     * Each call starts a new subscription, and callback methods run on the foreground scheduler.
     * onResponse fires for every emitted list, while onError fires at most once and ends the
     * stream.
     */
    public void getCities(String citySearch, final InteractorCallback<List<LocationsResponse>> callback) {
        locationService.getCities(citySearch)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<List<LocationsResponse>>() {
                    // The subscription handle is not stored, so no reference to the request is
                    // kept here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<LocationsResponse> locationsResponses) {
                        callback.onResponse(locationsResponses);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
