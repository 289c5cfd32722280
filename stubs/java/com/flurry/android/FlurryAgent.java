// Stand-in for com.flurry.android.FlurryAgent (Flurry Analytics). The served SDK (12.x) lacks
// onStartSession(Context, String), which the older activities call, so this replaces it. There is
// no analytics service: sessions and events are written to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";
    private static int openSessions;

    private FlurryAgent() {
    }

    /** Starts (or joins) the session; each call is matched by an onEndSession. */
    public static synchronized void onStartSession(Context context, String apiKey) {
        if (openSessions++ == 0) {
            Log.d(TAG, "Session started for " + context.getClass().getSimpleName());
        }
    }

    public static synchronized void onEndSession(Context context) {
        if (openSessions > 0 && --openSessions == 0) {
            Log.d(TAG, "Session ended for " + context.getClass().getSimpleName());
        }
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, "Event: " + eventId);
    }
}
