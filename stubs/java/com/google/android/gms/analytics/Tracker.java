// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android, whose
// implementation is not served by any registry): sends hits with the screen name set on it. With
// no analytics service, a sent hit is written to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<>(hit);
        if (screenName != null) {
            params.put("&cd", screenName);
        }
        Log.d("GAv4", "Hit: " + params);
    }
}
