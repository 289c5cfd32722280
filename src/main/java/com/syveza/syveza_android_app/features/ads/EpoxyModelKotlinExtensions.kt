/*
 * Builds the generated ad models, applies the caller's setup block and adds each one to the Epoxy
 * collector.
 */
package com.syveza.syveza_android_app.features.ads

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.bannerAd(
    modelInitializer: BannerAdModelBuilder.() -> Unit
) {

    add(BannerAdModel_().apply(modelInitializer))
}

fun ModelCollector.epoxyMaxNativeAd(
    modelInitializer: EpoxyMaxNativeAdModelBuilder.() -> Unit
) {

    add(EpoxyMaxNativeAdModel_().apply(modelInitializer))
}
