/*
 * Writes a listening-history entry to Firebase for the audio service's active track. Each write
 * goes under the current user's "history" node, keyed by the current Unix time in seconds, and its
 * success or failure is only logged.
 */
package com.syveza.syveza_android_app.mylibrary.history

import com.google.firebase.database.DatabaseReference
import com.syveza.syveza_android_app.features.firebase.FirebaseUtils
import com.syveza.syveza_android_app.model.ListeningHistory
import com.syveza.syveza_android_app.model.persistent.PersistedFirebaseConfig
import com.syveza.syveza_android_app.player.AudioService
import timber.log.Timber

class HistoryLogger(private val audioService: AudioService?) {

    var isLogging = false
    /**
     * Read once at construction; it is -1 when there is no service or no active track, and
     * logListeningHistory never updates it.
     */
    @JvmField var currentTrack: Int = audioService?.activeTrack?.id ?: -1

    fun logListeningHistory() {
        val appIsTracking = FirebaseUtils.isFirebaseAppInitialized(audioService, PersistedFirebaseConfig.getFirebaseConfig().firebaseAppName)

        // Skips logging when the Firebase app isn't initialized, the service is null, the service
        // is looping, or isLogging is set; this class never changes isLogging.
        if (appIsTracking && audioService != null && !audioService.isLoop && !isLogging) {
            // Whole seconds, e.g. 1700000000123 ms becomes 1700000000, so two logs within one
            // second share a key and the later write replaces the earlier.
            val currentTime = System.currentTimeMillis() / 1000L

            audioService.activeTrack?.id?.let {
                val newHistoryListen = ListeningHistory(currentTime, it.toLong())
                val databaseHistoryLogRef: DatabaseReference =
                    FirebaseUtils.getDatabaseReferenceForCurrentUser().child("history").child(currentTime.toString())
                databaseHistoryLogRef.setValue(newHistoryListen)
                    .addOnSuccessListener { Timber.d("Log succeded for %s", newHistoryListen.trackId) }
                    .addOnFailureListener { Timber.d("Log Failed for %s", newHistoryListen.trackId) }
            }
        }
    }
}
