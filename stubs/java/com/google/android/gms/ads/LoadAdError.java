// Stand-in for the Google Mobile Ads SDK (play-services-ads; its current API is not served by any
// registry). No ad is ever loaded: every load request reports a failure.
// Why an ad did not load: here always "no fill", as no ad network answers.
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    private LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error every load reports here. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show: this build has no ad network");
    }

    @Override
    public String toString() {
        return "LoadAdError { code: " + code + ", message: " + message + " }";
    }
}
