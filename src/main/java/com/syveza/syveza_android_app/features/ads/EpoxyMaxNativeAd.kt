/*
 * Card view, generated into an Epoxy model, that hosts a native ad view passed in through a
 * wrapper prop. After props are set, it detaches that ad view from any previous card and makes it
 * its only child. On recycling it removes the view again, so one ad view can move between cards.
 */
package com.syveza.syveza_android_app.features.ads

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.syveza.syveza_android_app.R

@ModelView(defaultLayout = R.layout.container_native_ad)
class EpoxyMaxNativeAd @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    private var nativeAd: NativeAdView? = null

    init {
        setBackgroundColor(resources.getColor(R.color.native_ad_background))
    }

    private fun removeAdViewFromParent() {
        // A view that already has a parent cannot be added again, so it is detached first.
        if (nativeAd?.parent != null) {
            (nativeAd?.parent as EpoxyMaxNativeAd).removeView(nativeAd)
        }
    }

    @AfterPropsSet
    fun postBindSetup() {
        removeAdViewFromParent()
        removeAllViews()
        nativeAd?.let { addView(it) }
    }

    @OnViewRecycled
    fun recycled() {
        removeView(nativeAd)
    }

    @ModelProp
    fun setNativeAdWrapped(nativeAdWrapped: NativeAdWrapper?) {
        nativeAd = nativeAdWrapped?.nativeAd
    }
}
