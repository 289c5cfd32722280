// Stand-in for the Google Mobile Ads SDK (play-services-ads; its current API is not served by any
// registry). No ad is ever loaded: every load request reports a failure.
// Loads native ads for the listener given to forNativeAd; none ever arrives.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private AdLoader() {
    }

    /** Loading ends at once without an ad, so the loader is never busy afterwards. */
    public void loadAds(AdRequest request, int maxNumberOfAds) {
    }

    public boolean isLoading() {
        return false;
    }

    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
