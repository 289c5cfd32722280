/*
 * Receives Firebase Cloud Messaging token refreshes and only logs each new token at debug level.
 */
package com.syveza.syveza_android_app;

import com.google.firebase.messaging.FirebaseMessagingService;

import timber.log.Timber;

public class SyvezaFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Timber.d("Refreshed FCM token: %s", s);
    }
}
