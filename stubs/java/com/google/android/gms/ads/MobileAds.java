// Stand-in for the Google Mobile Ads SDK (play-services-ads; its current API is not served by any
// registry). No ad is ever loaded: every load request reports a failure.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /** There is no ad network to set up; loads fail whether or not this was called. */
    public static void initialize(Context context) {
    }
}
