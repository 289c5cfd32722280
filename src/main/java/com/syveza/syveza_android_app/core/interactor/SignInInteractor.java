/*
 * Signs a user in with email and password, then passes the returned token to
 * buildFirebaseSetupObservable from BaseAuthInteractor, which yields a pair of a string and a
 * FirebaseConfig. setSignInParameters must run first, because buildObservable reads both
 * credential fields when it is called.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.net.URI;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class SignInInteractor extends BaseAuthInteractor<Pair<String, FirebaseConfig>> {

    // Only the path is used: the request goes to the server address setting (see AppPrefs).
    private static final String SIGN_IN_URL = "https://api.app.example/api/token";
    private String email;
    private String password;
    private final AuthService authService;

    @Inject
    public SignInInteractor(
            @BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            AuthService authService,
            SyvezaApplication context
    ) {
        super(backgroundScheduler, foregroundScheduler, authService, context);
        this.authService = authService;
    }

    @Override
    public Observable<Pair<String, FirebaseConfig>> buildObservable() {
        // The server address and the path are joined as plain strings, so an address that ends in
        // a slash produces a doubled slash before the path.
        String signInUrl = SyvezaApplication.appPrefs.getServerAddress() + URI.create(SIGN_IN_URL).getPath();
        // flatMap starts the Firebase setup only once sign-in emits a token and passes on its
        // token field; if sign-in fails, setup never runs and the error goes downstream.
        return authService.signIn(signInUrl, email, password).flatMap(token -> buildFirebaseSetupObservable(token.token));
    }

    /**
     * Both values are stored as given; nothing here checks for null or empty input.
     */
    public void setSignInParameters(String email, String password) {
        this.email = email;
        this.password = password;
    }

}
