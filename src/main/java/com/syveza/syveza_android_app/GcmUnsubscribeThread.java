/*
 * Unsubscribes a GCM registration token from a single artist's topic when run, building the topic
 * string the same way as the subscribe task so the two calls pair up.
 */
package com.syveza.syveza_android_app;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;

/**
 * Counterpart of GcmSubscribeThread that removes the token from /topics/artist_<id>. Without a
 * token it does nothing, and errors are logged.
 */
public class GcmUnsubscribeThread implements Runnable {
    private Context mContext = null;
    private String  mToken   = null;
    private int     mArtistID = -1;

    public GcmUnsubscribeThread(Context context, String token, int artistID) {
        mContext = context;
        mToken = token;
        mArtistID = artistID;
    }

    public void run() {
        // For artistID 42, the topic is "/topics/artist_42". This string must match the subscribe
        // topic exactly, or the call targets a different topic.
        final String topic = "/topics/artist_" + Integer.toString(mArtistID);
        if (mToken != null) {
            GcmPubSub pubSub = GcmPubSub.getInstance(mContext);
            try {
                pubSub.unsubscribe(mToken, topic);
            } catch (Exception e) {
                Log.w("GcmUnsubscribeThread", "Unsubscribe from " + topic + " failed", e);
            }
        }
    }
}
