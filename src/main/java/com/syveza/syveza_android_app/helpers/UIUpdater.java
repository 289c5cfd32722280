/*
 * Repeats a given Runnable on the main thread. Each run reposts itself after UPDATE_INTERVAL
 * milliseconds until stopUpdates removes the pending post. startUpdates does the first pass
 * itself, and it ignores further calls while started is set.
 */
package com.syveza.syveza_android_app.helpers;

import android.os.Handler;
import android.os.Looper;

public class UIUpdater {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mStatusChecker;
    private boolean started = false;
    /**
     * Delay in milliseconds between runs; it is 1 unless the two-argument constructor sets it.
     */
    private int UPDATE_INTERVAL = 1;

    public UIUpdater(final Runnable uiUpdater) {
        this.mStatusChecker = new Runnable() {
            @Override
            public void run() {
                // Run the passed runnable
                uiUpdater.run();
                // Re-run it after the update interval
                mHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        };
    }

    public UIUpdater(final Runnable uiUpdater, int interval) {
        this(uiUpdater);
        this.UPDATE_INTERVAL = interval;
    }

    public synchronized void startUpdates() {
        if(!started) {
            // The first pass runs at once on the calling thread; only later passes go through the
            // main-thread handler.
            mStatusChecker.run();
            started = true;
        }
    }

    public synchronized void stopUpdates() {
        mHandler.removeCallbacks(mStatusChecker);
        started = false;
    }
}
