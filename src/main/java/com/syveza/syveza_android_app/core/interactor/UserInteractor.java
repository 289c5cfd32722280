/*
 * Wraps AuthService calls for the signed-in user's account and hands the results to
 * InteractorCallback objects. buildObservable gives BaseAuthInteractor the profile request, while
 * each execute and get method builds its own chain: the request is subscribed on the background
 * scheduler, results are observed on the foreground scheduler, each item goes to onResponse and
 * any error to onError. Calls keyed by user id read the shared static
 * SyvezaApplication.currentUser, which getCurrentUser refreshes. Delete and recommendations use
 * the token from appPrefs, which is set by field injection after the constructor has run.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.model.Recommendation;
import com.syveza.syveza_android_app.model.User;
import com.syveza.syveza_android_app.utils.AppPrefs;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class UserInteractor extends BaseAuthInteractor<User> {

    private final AuthService authService;
    /**
     * Field-injected and non-final, so it is still null inside the constructor and stays null
     * until injectAppPrefs assigns it; executeDeleteAccount and getRecommendations both read it.
     */
    @Inject AppPrefs appPrefs;

    /**
     * Kept here as well as being passed to the base class, because every execute and get method
     * below applies these two schedulers to its own chain.
     */
    private final Scheduler foregroundScheduler;
    private final Scheduler backgroundScheduler;

    @Inject public UserInteractor(
            @BackgroundScheduler Scheduler backgroundScheduler,
            @ForegroundScheduler Scheduler foregroundScheduler,
            AuthService authService,
            SyvezaApplication application) {
        super(backgroundScheduler, foregroundScheduler, authService, application);
        this.authService = authService;
        this.backgroundScheduler = backgroundScheduler;
        this.foregroundScheduler = foregroundScheduler;
    }

    @Override
    public Observable<User> buildObservable() {
        // Returns the profile request with no schedulers attached here; getCurrentUser makes the
        // same call but adds both schedulers and stores the result.
        return authService.getMe();
    }

    public void executeDeleteAccount(final InteractorCallback<ResponseBody> interactorCallback) {
        // The API token is read at call time, so a token saved to AppPrefs after construction is
        // used by the next call.
        authService.deleteUser(appPrefs.getApiToken())
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<ResponseBody>() {

                    // The Disposable is not stored, so once subscribed the request runs until it
                    // emits, errors or completes.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Each emitted body is forwarded on the foreground scheduler; onComplete
                        // does nothing, so a source that completes without emitting never reaches
                        // the callback.
                        interactorCallback.onResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        interactorCallback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void executePasswordChange(AuthService.PasswordChangeRequest request,
                                            final InteractorCallback<ResponseBody> interactorCallback) {
        // Needs SyvezaApplication.currentUser to be set before this call; its id is sent as a
        // decimal string.
        authService.changePassword(String.valueOf(SyvezaApplication.currentUser.id),
                                   request)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        interactorCallback.onResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        interactorCallback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void executeUpdateAvatar(final File avatarFile,
            final InteractorCallback<ResponseBody> interactorCallback) {
        // The part is always labelled image/jpeg, whatever the file holds.
        RequestBody requestFile = RequestBody.create(avatarFile, MediaType.parse("image/jpeg"));
        // Sent as form field avatar with a file name built from the user id, for example id 42
        // gives 42_avatar.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "avatar",
                SyvezaApplication.currentUser.id + "_avatar.jpg",
                requestFile);
        // The id is sent as its decimal string, the same form used by the password and attribute
        // calls.
        authService.changeAvatar(String.valueOf(SyvezaApplication.currentUser.id),
                                 body)
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        interactorCallback.onResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        interactorCallback.onError(e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public void executeUpdateUser(AuthService.UpdateAttributeRequest updateAttributeRequest,
            final InteractorCallback<ResponseBody> interactorCallback) {
        // Reads currentUser.id before any request is made, so a null currentUser throws here on
        // the calling thread rather than reaching onError.
        authService.setMe(String.valueOf(SyvezaApplication.currentUser.id),
                          updateAttributeRequest.getRequestedAtrributes())
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        interactorCallback.onResponse(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only method here that logs the error through Timber before
                        // forwarding it.
                        Timber.e(e);
                        interactorCallback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getCurrentUser(final InteractorCallback<User> interactorCallback) {
        // Builds its own scheduled chain instead of using buildObservable, so that onNext can also
        // update the shared current user.
        authService.getMe()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(@NonNull final Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull final User user) {
                        // The callback runs before setCurrentUser, so code inside it still sees
                        // the previous SyvezaApplication.currentUser.
                        interactorCallback.onResponse(user);
                        SyvezaApplication.setCurrentUser(user);
                    }

                    @Override
                    public void onError(@NonNull final Throwable throwable) {
                        interactorCallback.onError(throwable);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getRecommendations(final InteractorCallback<List<Recommendation>> interactorCallback) {
        // Uses the API token rather than the user id, so it does not depend on currentUser being
        // set.
        authService.getRecommendations(appPrefs.getApiToken())
                   .subscribeOn(backgroundScheduler)
                   .observeOn(foregroundScheduler)
                   .subscribe(new Observer<List<Recommendation>>() {
                       @Override
                       public void onSubscribe(final Disposable disposable) {

                       }

                       @Override
                       public void onNext(final List<Recommendation> recommendationList) {
                           interactorCallback.onResponse(recommendationList);
                       }

                       @Override
                       public void onError(final Throwable throwable) {
                           interactorCallback.onError(throwable);
                       }

                       @Override
                       public void onComplete() {

                       }
                   });
    }
}
