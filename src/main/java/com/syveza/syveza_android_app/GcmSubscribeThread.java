/*
 * Runnable that, when run, subscribes a GCM registration token to one artist's topic. A null token
 * skips the call, and any exception is printed rather than thrown, so a failed subscription is
 * silent to the caller.
 */
package com.syveza.syveza_android_app;

import android.content.Context;

import com.google.android.gms.gcm.GcmPubSub;

public class GcmSubscribeThread implements Runnable {

    private Context mContext = null;
    private String  mToken   = null;
    private int     mArtistID = -1;

    public GcmSubscribeThread(Context context, String token, int artistID) {
        mContext = context;
        mToken = token;
        mArtistID = artistID;
    }

    public void run() {
        // For artistID 42, the topic is "/topics/artist_42".
        final String topic = "/topics/artist_" + Integer.toString(mArtistID);
        if (mToken != null) {
            GcmPubSub pubSub = GcmPubSub.getInstance(mContext);
            try {
                pubSub.subscribe(mToken, topic, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
