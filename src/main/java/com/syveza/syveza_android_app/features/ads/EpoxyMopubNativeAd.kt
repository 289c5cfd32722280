/*
 * Epoxy card that shows a MoPub native ad: the prop setter swaps the held ad, then the after-props
 * hook renders it into this card and prepares it.
 */
package com.syveza.syveza_android_app.features.ads

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.card.MaterialCardView
import com.mopub.nativeads.NativeAd
import com.syveza.syveza_android_app.R

@ModelView(defaultLayout = R.layout.recycler_item_native_ad)
class EpoxyMopubNativeAd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialCardView(context, attrs) {
    private var nativeAd: NativeAd? = null

    @AfterPropsSet
    fun postBindSetup() {
        nativeAd?.renderAdView(this)
        nativeAd?.prepare(this)
    }

    @ModelProp
    fun setNativeAdWrapped(nativeAdWrapped: NativeAdWrapper?) {
        // Detach any previously held ad from this card first, because a recycled card can be
        // rebound with a different ad.
        nativeAd?.clear(this)
        // A null wrapper, or a wrapper whose ad is not a NativeAd, leaves nothing to render.
        nativeAd = nativeAdWrapped?.nativeAd as? NativeAd
    }
}
