// Stand-in for com.apollographql.apollo.ApolloCallback (apollo-android-support, which no registry
// serves for Apollo 2.5.14): wraps an ApolloCall.Callback so that every callback runs on the
// thread of the given Handler instead of the thread that finished the call.
package com.apollographql.apollo;

import android.os.Handler;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloCanceledException;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.exception.ApolloNetworkException;
import com.apollographql.apollo.exception.ApolloParseException;

public final class ApolloCallback<T> extends ApolloCall.Callback<T> {

    private final ApolloCall.Callback<T> delegate;
    private final Handler handler;

    public ApolloCallback(ApolloCall.Callback<T> callback, Handler handler) {
        this.delegate = callback;
        this.handler = handler;
    }

    @Override
    public void onResponse(Response<T> response) {
        handler.post(() -> delegate.onResponse(response));
    }

    @Override
    public void onFailure(ApolloException e) {
        handler.post(() -> delegate.onFailure(e));
    }

    @Override
    public void onStatusEvent(ApolloCall.StatusEvent event) {
        handler.post(() -> delegate.onStatusEvent(event));
    }

    // The specific failures go to the same method of the wrapped callback, which by default
    // passes them on to its onFailure.

    @Override
    public void onHttpError(ApolloHttpException e) {
        handler.post(() -> delegate.onHttpError(e));
    }

    @Override
    public void onNetworkError(ApolloNetworkException e) {
        handler.post(() -> delegate.onNetworkError(e));
    }

    @Override
    public void onParseError(ApolloParseException e) {
        handler.post(() -> delegate.onParseError(e));
    }

    @Override
    public void onCanceledError(ApolloCanceledException e) {
        handler.post(() -> delegate.onCanceledError(e));
    }
}
