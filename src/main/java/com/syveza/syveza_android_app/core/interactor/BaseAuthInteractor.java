/*
 * Shared auth chain for interactors that need a signed-in Firebase app. Starting from the API
 * token, it fetches the user's Firebase configuration, makes sure a FirebaseApp registered under
 * the config's app name exists, gets a custom token from AuthService and signs in with it. On
 * success it emits the original API token paired with the config. Subclasses supply the token and
 * call buildFirebaseSetupObservable from their buildObservable.
 */
package com.syveza.syveza_android_app.core.interactor;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.core.model.FirebaseConfig;
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import org.apache.commons.lang3.tuple.Pair;

public abstract class BaseAuthInteractor<T> extends BaseInteractor<T> {

    private final AuthService authService;
    /**
     * Used only to check for and create the named FirebaseApp.
     */
    private final Context context;

    protected BaseAuthInteractor(Scheduler backgroundScheduler, Scheduler foregroundScheduler, AuthService authService, Context context) {
        super(backgroundScheduler, foregroundScheduler);
        this.authService = authService;
        this.context = context;
    }

    /**
     * Each step depends on the previous one: configuration, then app initialization, then the
     * custom token request, then sign-in. This order is required because FirebaseApp.getInstance
     * looks up the app by the name registered in the earlier step.
     */
    protected Observable<Pair<String, FirebaseConfig>> buildFirebaseSetupObservable(String syvezaAPIToken) {
        return authService.getUserFirebaseConfig(syvezaAPIToken)
                .flatMap(firebaseConfig -> Observable.fromCallable(() -> {
                    final FirebaseOptions options = new FirebaseOptions.Builder()
                            .setApplicationId(firebaseConfig.appName)
                            .setApiKey(firebaseConfig.apiKey)
                            .setDatabaseUrl(firebaseConfig.databaseUrl)
                            .build();
                    // FirebaseApp.initializeApp throws if an app with the same name already
                    // exists, so this check lets the chain run again without failing.
                    if (!FirebaseUtils.isFirebaseAppInitialized(context, firebaseConfig.appName)) {
                        FirebaseApp.initializeApp(context, options, firebaseConfig.appName);
                    }
                    return Pair.of(syvezaAPIToken, firebaseConfig);
                }))
                .flatMap(pair -> authService.getJsonWebToken(pair.getLeft())
                        .flatMap(token -> Observable.create(emitter -> FirebaseAuth.getInstance(FirebaseApp.getInstance(pair.getRight().appName))
                                .signInWithCustomToken(token.token)
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        emitter.onNext(pair);
                                    } else {
                                        emitter.onError(task.getException());
                                    }
                                }))));
    }

}
