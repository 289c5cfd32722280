/*
 * Callback contract for interactor results. Implementers handle responses and errors. By default,
 * no connection shows a short toast, or is only logged when the context is null.
 */
package com.syveza.syveza_android_app.core.interactor

import android.content.Context
import android.widget.Toast
import com.syveza.syveza_android_app.R
import timber.log.Timber

interface InteractorCallback<T> {
    fun onResponse(response: T)

    fun onError(error: Throwable)

    fun onNoConnection(context: Context?) {
        if (context != null) {
            Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show()
        } else {
            Timber.d("Cannot show No Connection Toast - Context is null")
        }
    }
}
