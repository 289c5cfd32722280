/*
 * Asks AuthService for a password reset for one email address and emits the raw response body.
 * setResetPasswordParameters must run before the observable is built, because buildObservable
 * reads the email field at that moment.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.AuthService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class ResetPasswordInteractor extends BaseInteractor<ResponseBody> {

    /**
     * Stays null until setResetPasswordParameters runs; if the setter runs more than once, the
     * last value wins.
     */
    private String email;
    private final AuthService authService;

    @Inject
    public ResetPasswordInteractor(
            @BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            AuthService authService
    ) {
        super(backgroundScheduler, foregroundScheduler);
        this.authService = authService;
    }

    @Override
    public Observable<ResponseBody> buildObservable() {
        // The current email string is passed when the observable is built, so setting a new email
        // afterwards does not change a request that was already built.
        return authService.resetPassword(email);
    }

    public void setResetPasswordParameters(String email) {
        this.email = email;
    }

}
