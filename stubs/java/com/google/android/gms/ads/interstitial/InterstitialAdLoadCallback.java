// Stand-in for the Google Mobile Ads SDK (play-services-ads; its current API is not served by any
// registry). No ad is ever loaded: every load request reports a failure.
// Told whether an interstitial loaded; here always onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
