/*
 * Wraps a native ad view, which may be null, as one value.
 */
package com.syveza.syveza_android_app.features.ads

import com.google.android.gms.ads.nativead.NativeAdView

data class NativeAdWrapper(val nativeAd: NativeAdView?)
