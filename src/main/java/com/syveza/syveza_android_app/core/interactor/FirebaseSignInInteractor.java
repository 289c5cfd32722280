/*
 * Interactor that signs the user into Firebase. The caller stores an API token with
 * setSyvezaApiToken and then calls execute inherited from BaseInteractor. That triggers
 * buildObservable, which hands the token to the shared setup chain in BaseAuthInteractor. The
 * application object is passed up as the Context used for Firebase app initialization.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class FirebaseSignInInteractor extends BaseAuthInteractor<Pair<String, FirebaseConfig>> {

    /**
     * Stays null until setSyvezaApiToken is called.
     */
    private String token;

    @Inject
    public FirebaseSignInInteractor(@BackgroundScheduler Scheduler backgroundScheduler,
                                    @ForegroundScheduler Scheduler foregroundScheduler,
                                    AuthService authService,
                                    SyvezaApplication syvezaApplication) {
        super(backgroundScheduler, foregroundScheduler, authService, syvezaApplication);
    }

    @Override
    public Observable<Pair<String, FirebaseConfig>> buildObservable() {
        return buildFirebaseSetupObservable(token);
    }

    /**
     * Overwrites any earlier token; there is no check for null or empty values.
     */
    public void setSyvezaApiToken(String token) {
        this.token = token;
    }
}
