package com.syveza.syveza_android_app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

/**
 * Deletes the instance ID, then removes the stored token from SyvezaPrefsFile and broadcasts
 * UNREGISTRATION_COMPLETE locally.
 */
public class GcmUnregisterThread implements Runnable {

    private Context mContext = null;

    public GcmUnregisterThread(Context context) {
        mContext = context;
    }

    public void run() {
        InstanceID instance = InstanceID.getInstance(mContext);

        //do the unregistration
        try {
            // If deletion throws, the token stays stored and no broadcast is sent.
            instance.deleteInstanceID();
            //delete the stored token, and broadcast completion
            mContext.getSharedPreferences("SyvezaPrefsFile", Context.MODE_PRIVATE).edit().remove(QuickstartPreferences.TOKEN).apply();
            Intent registrationComplete = new Intent(QuickstartPreferences.UNREGISTRATION_COMPLETE);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(registrationComplete);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
