/*
 * Keeps a process-wide flag for whether the configured server host and port answer a socket check,
 * and notifies registered OfflineBehavior listeners on every result. Updates begin only when
 * startMonitoring is called. Until then, canReachSyveza reports false, its initial value.
 */
package com.syveza.syveza_android_app.features.offline

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy
import com.syveza.syveza_android_app.SyvezaApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object Reachability {
    /**
     * Nullable, and canReachSyveza reads null as reachable, so only false means unreachable.
     */
    private var canReachSyveza: Boolean? = false
    private var registeredListeners: MutableList<OfflineBehavior> = mutableListOf()

    fun canReachSyveza(): Boolean {
        return canReachSyveza ?: true
    }

    fun register(offlineBehavior: OfflineBehavior) {
        registeredListeners.add(offlineBehavior)
    }

    fun startMonitoring() {
        val settings = InternetObservingSettings.builder()
            // The server address setting (see AppPrefs) names the monitored host and port.
            .host(SyvezaApplication.appPrefs.serverHost)
            .port(SyvezaApplication.appPrefs.serverPort)
            .strategy(SocketInternetObservingStrategy())
            .build()

        // Socket checks run on the io scheduler, while results are delivered on the main thread,
        // where the flag and the listener list are touched.
        ReactiveNetwork.observeInternetConnectivity(settings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connectedToSyveza ->
                canReachSyveza = connectedToSyveza
                // The null branch only completes the when; listeners hear about true and false
                // results.
                when (canReachSyveza) {
                    true -> registeredListeners.forEach(OfflineBehavior::onConnectionOnline)
                    false -> registeredListeners.forEach(OfflineBehavior::onConnectionOffline)
                    null -> Unit
                }
            }
    }

    fun unregister(offlineBehavior: OfflineBehavior) {
        registeredListeners.remove(offlineBehavior)
    }
}
