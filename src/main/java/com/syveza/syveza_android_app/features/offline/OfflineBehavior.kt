/*
 * Receiver of connectivity changes, with one method for online and one for offline.
 */
package com.syveza.syveza_android_app.features.offline

interface OfflineBehavior {
    fun onConnectionOnline()
    fun onConnectionOffline()
}
