// Stand-in for com.google.android.gms.gcm.GcmListenerService (Google Cloud Messaging, shut down
// and not served by any registry): the service that GCM messages are delivered to. No message
// ever arrives here; the service cannot be bound.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
