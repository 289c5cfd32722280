// Stand-in for the Google Mobile Ads SDK (play-services-ads; its current API is not served by any
// registry). No ad is ever loaded: every load request reports a failure.
// The size of a banner ad, in density-independent pixels.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
