/*
 * Base for interactors that run one Rx pipeline and report results through InteractorCallback. A
 * subclass supplies the stream in buildObservable, and execute subscribes on the background
 * scheduler and delivers on the foreground scheduler. Every emitted item goes to onResponse.
 * Errors are split: a DataModule.NoConnectivityException goes to onNoConnection and any other
 * error is logged and passed to onError.
 */
package com.syveza.syveza_android_app.core.interactor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.syveza.syveza_android_app.DataModule;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public abstract class BaseInteractor<T> {

    private final Scheduler backgroundScheduler;
    private final Scheduler foregroundScheduler;

    protected BaseInteractor(Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
        this.backgroundScheduler = backgroundScheduler;
        this.foregroundScheduler = foregroundScheduler;
    }

    /**
     * Each call builds a fresh Observable, so state a subclass reads in buildObservable must be
     * set before this call. The Context is used only on the no-connection path and may be null.
     */
    public void execute(InteractorCallback<T> callback, @Nullable Context context) {
        buildObservable()
                .subscribeOn(backgroundScheduler)
                .observeOn(foregroundScheduler)
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(T t) {
                        callback.onResponse(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The connectivity case is logged at debug level without the stack trace,
                        // and only the context is forwarded, not the exception.
                        if (e instanceof DataModule.NoConnectivityException) {
                            Timber.d("No Internet Connection");
                            callback.onNoConnection(context);
                        } else {
                            Timber.e(e);
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Called once for each execute call.
     */
    public abstract Observable<T> buildObservable();
}
