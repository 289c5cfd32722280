/*
 * Loads one interstitial ad when an instance is built and keeps it until it is shown, dismissed or
 * released. When the load succeeds, the ad is stored and gets a dismissal listener. That listener
 * reports the id from the latest showInterstitial(objectId) call to the InterstitialCallback and
 * then drops the ad. showInterstitial returns false until a load succeeds, and again after a
 * failed load, a dismissal or destroyInterstitial, because no new load is ever started.
 */
package com.syveza.syveza_android_app.features.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

class InterstitialManager(activity: Activity, adUnitId: String, callback: InterstitialCallback) {
    private var weakActivity: Activity? = activity
    /**
     * Null until the load succeeds, and null again after a dismissal or destroyInterstitial;
     * showInterstitial checks exactly this.
     */
    private var adMobInterstitial: InterstitialAd? = null
    private var interstitialCallback: InterstitialCallback

    // Id of the clicked object, handed back to the callback when the interstitial is dismissed
    private var clickObjectId = -1

    init {
        interstitialCallback = callback
        val adRequest = AdRequest.Builder().build()
        // The load is asynchronous, so a show request made right after construction returns false.
        InterstitialAd.load(activity, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Timber.d("Interstitial failed to load: %s", adError.toString())
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                // The ad was successfully loaded.
                adMobInterstitial = ad
                super.onAdLoaded(ad)
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    /** Called when fullscreen content is dismissed.  */
                    override fun onAdDismissedFullScreenContent() {
                        // Reports the id of the object whose click led to this ad, so the caller
                        // can carry on with that object.
                        interstitialCallback.onInterstitialDismissed(clickObjectId)
                        adMobInterstitial = null
                    }
                }

            }
        })
    }

    fun destroyInterstitial() {
        adMobInterstitial = null
        weakActivity = null
    }

    fun showInterstitial(objectId: Int) : Boolean {
        // Stored before the show attempt, because the dismissal callback reads it later.
        clickObjectId = objectId
        return showInterstitial()
    }

    private fun showInterstitial(): Boolean {

        // True only means that show was requested; the callback reports the actual dismissal.
        if (adMobInterstitial != null && weakActivity != null) {
            adMobInterstitial?.show(weakActivity!!)
            return true
        }
        return false
    }
}
