/*
 * Turns a list of mixtapes into ranked chart rows for an Epoxy list, with at most one native ad
 * placed among them. setMixtapes and setNativeAd only store state and call requestModelBuild.
 * buildModels then reads the mixtapes, showAds and the ad wrapper together, so the two setters may
 * be called in either order.
 */
package com.syveza.syveza_android_app.features.explore

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAdModel_
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import graphql.type.ChartsFilter

class EpoxyChartsListController(
  private val callbacks: ChartsListClickCallbacks,
  private val filter: ChartsFilter
) : EpoxyController() {

  private var mixtapes: List<Mixtape>? = null
  private var nativeAdWrapped: NativeAdWrapper? = null
  private var showAds: Boolean = false
  fun setMixtapes(mixtapes: List<Mixtape>) {
    this.mixtapes = mixtapes
    requestModelBuild()
  }

  fun setNativeAd(nativeAd: NativeAdWrapper?, showAds: Boolean) {
    this.showAds = showAds
    this.nativeAdWrapped = nativeAd
    requestModelBuild()
  }

  override fun buildModels() {
    mixtapes?.forEachIndexed { index, mixtape ->
      // Insert the native ad at slot 3 when one is loaded
      if (index == 3 && showAds) {
        nativeAdWrapped?.let { adWrapped ->
          // Id is built from the chart filter and the slot index
          "charts_native_ad_${filter}_$index".let {
            EpoxyMaxNativeAdModel_()
              .id(it)
              .nativeAdWrapped(adWrapped)
              .addTo(this)
          }
        }
      }
      ChartsListItemModel_()
        .id(mixtape.id)
        .mixtapeId(mixtape.id)
        .transitionName("MixtapeCoverTransition${filter.name}${mixtape.id}")
        .position(index + 1)
        .title(mixtape.title)
        .subtitle(mixtape.artistsText)
        .coverImageUrl(mixtape.covers.medium)
        .mixtapeClickHandler { view ->
          callbacks.onMixtapeClicked(mixtape, view)
        }
        .addTo(this)
    }
  }

  interface ChartsListClickCallbacks {
    fun onMixtapeClicked(mixtape: Mixtape, view: View)
  }
}
