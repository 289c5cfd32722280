// Stand-in for com.google.android.gms.analytics.HitBuilders (Google Analytics for Android, whose
// implementation is not served by any registry): builds hits, the parameter maps a Tracker sends.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    private HitBuilders() {
    }

    /** A screen view hit: hit type "screenview", sent with the tracker's current screen name. */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
