/*
 * Wraps one MoPub interstitial for an activity. Construction sets a listener and starts loading,
 * showInterstitial displays the ad only once it is ready, and dismissal reports the stored object
 * id to the callback.
 */
package com.syveza.syveza_android_app.features.ads

import android.app.Activity
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import timber.log.Timber

class MoPubInterstitialManager(activity: Activity, adUnitId: String, callback: InterstitialCallback) {
    private val mMoPubInterstitialWrapper: MoPubInterstitial = MoPubInterstitial(activity, adUnitId)
    /**
     * Stays -1 until showInterstitial(objectId) is called; the no-argument overload keeps whatever
     * id was last set.
     */
    private var mClickObjectId = -1

    init {
        mMoPubInterstitialWrapper.setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener {
            override fun onInterstitialLoaded(interstitial: MoPubInterstitial?) {}
            // Load failures are only logged, with no retry here.
            override fun onInterstitialFailed(interstitial: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
                Timber.d("Interstitial failed to load: %s", errorCode.toString())
            }

            override fun onInterstitialShown(interstitial: MoPubInterstitial?) {}
            override fun onInterstitialClicked(interstitial: MoPubInterstitial?) {}
            override fun onInterstitialDismissed(interstitial: MoPubInterstitial?) {
                // Reads the id when the ad is dismissed, so it is the one from the most recent
                // showInterstitial(objectId).
                callback.onInterstitialDismissed(mClickObjectId)
            }
        })
        mMoPubInterstitialWrapper.load()
    }

    fun destroyInterstitial() {
        mMoPubInterstitialWrapper.destroy()
        // Removing the listener keeps later events from reaching the callback.
        mMoPubInterstitialWrapper.setInterstitialAdListener(null)
    }

    fun showInterstitial(objectId: Int): Boolean {
        mClickObjectId = objectId
        return showInterstitial()
    }

    fun showInterstitial(): Boolean {
        // Returns false without showing while the ad is not loaded, leaving the fallback to the
        // caller.
        if (mMoPubInterstitialWrapper.isReady) {
            mMoPubInterstitialWrapper.show()
            return true
        } else {
            return false
        }
    }
}
