/*
 * Watches platform network changes and forwards them to OfflineBehavior listeners on an activity's
 * UI thread. Each register call adds a listener and installs one callback that notifies the whole
 * shared list. unregister removes a listener and drops the callback only when the list is empty.
 */
package com.syveza.syveza_android_app.features.offline

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import timber.log.Timber

class NetworkConnectivityManager(val context: Context) {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    internal var registeredListeners: MutableList<OfflineBehavior> = mutableListOf()

    fun hasInternetConnection(): Boolean {
        // activeNetworkInfo is null when there is no default network, which yields false.
        val activeNetwork = connectivityManager.activeNetworkInfo

        return activeNetwork != null && activeNetwork.isConnected
    }

    fun register(activity: Activity, offlineBehavior: OfflineBehavior) {
        registeredListeners.add(offlineBehavior)
        val request = NetworkRequest.Builder().build()

        // A single callback is kept here; registering again replaces the earlier one.
        networkCallback?.let {
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Network callbacks may arrive off the main thread, so listeners run on the UI
                // thread of the activity from the latest register call.
                activity.runOnUiThread {
                    registeredListeners.forEach {
                        it.onConnectionOnline()
                    }
                }
            }

            override fun onLost(network: Network) {
                activity.runOnUiThread { registeredListeners.forEach { it.onConnectionOffline() } }
            }
        }

        connectivityManager.registerNetworkCallback(request, networkCallback!!)
    }

    fun unregister(offlineBehavior: OfflineBehavior) {
        registeredListeners.remove(offlineBehavior)
        // Remaining listeners still depend on the shared callback, so it stays registered until
        // the last one leaves.
        if (registeredListeners.isNotEmpty()) return
        try {
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
            }
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }

        networkCallback = null
    }
}
