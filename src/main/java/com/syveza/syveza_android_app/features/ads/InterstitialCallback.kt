/*
 * Receives the clickObjectId passed back when an interstitial ad is dismissed.
 */
package com.syveza.syveza_android_app.features.ads

interface InterstitialCallback {
    fun onInterstitialDismissed(clickObjectId: Int)
}
