/*
 * Interactor that fetches the ids of the artists the user follows from AuthService. The request
 * runs and is delivered on the schedulers that BaseInteractor.execute applies.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.AuthService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;

public class GetFollowingArtistsInteractor extends BaseInteractor<List<Integer>> {

    private final AuthService authService;

    @Inject
    public GetFollowingArtistsInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                         @ForegroundScheduler Scheduler foregroundScheduler,
                                         AuthService authService) {
        super(backgroundScheduler, foregroundScheduler);
        this.authService = authService;
    }

    /**
     * Has no parameters to set, so it can be executed at any time and each execution sends a new
     * request.
     */
    @Override
    public Observable<List<Integer>> buildObservable() {
        return authService.getFollowingList();
    }
}
