/*
 * Builds the mixtape "more info" list: an optional native ad, the title and description, a stats
 * block, and a tappable row for each host. setMixtape and setNativeAd store state and request a
 * rebuild. A null mixtape still renders the text and stats, using empty strings and zero counts.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAdModel_
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.helpers.StringUtils
import com.syveza.syveza_android_app.model.mixtapes.Host
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.HeaderModel_
import com.syveza.syveza_android_app.shared.TextModel_

class EpoxyMixtapeMoreInfoController(
  private val callbacks: MixtapeMoreInfoClickCallbacks
): EpoxyController() {

  private var mixtape: Mixtape? = null
  private var nativeAdWrapped: NativeAdWrapper? = null
  /**
   * This is false by default, so no ad appears until setNativeAd turns it on.
   */
  private var showAd: Boolean = false

  interface MixtapeMoreInfoClickCallbacks {
    fun onHostClicked(host: Host)
  }

  override fun buildModels() {
    if (showAd) {
        EpoxyMaxNativeAdModel_()
            .id("ad_mixtape_info")
            .nativeAdWrapped(nativeAdWrapped)
            .addTo(this)
    }

    add(MixtapeMoreInfoModel_().apply {
      id("title_description_mixtape_info")
      mixtapeTitle(mixtape?.title ?: "")
      mixtapeDescription(mixtape?.description ?: "")
    })

    add(HeaderModel_().apply {
      id("header_stats")
      headerText(R.string.stats)
      showActionButton(false)
    })

    add(MixtapeStatsModel_().apply {
      id("stats_mixtape")
      // Counts are widened to Long for roundWithSuffix, and missing stats are formatted as 0.
      views(StringUtils.roundWithSuffix(mixtape?.stats?.views?.toLong() ?: 0L))
      streams(StringUtils.roundWithSuffix(mixtape?.stats?.plays?.toLong() ?: 0L))
      downloads(StringUtils.roundWithSuffix(mixtape?.stats?.downloads?.toLong() ?: 0L))
    })

    // orEmpty makes a null host list behave like an empty one, so the hosts header is skipped.
    if (mixtape?.hosts.orEmpty().isNotEmpty()) {

      add(HeaderModel_().apply {
        id("header_hosts")
        headerText(R.string.hosts)
        showActionButton(false)
      })

      mixtape?.hosts?.forEach { host ->
        val hostId = host.id
        add(TextModel_().apply {
          // Each host row uses the host id as its model id.
          id(hostId)
          text(host.displayname)

          clickListener { _, _, _, _ ->
            callbacks.onHostClicked(host)
          }
        })

      }
    }


  }

  fun setMixtape(mixtape: Mixtape?) {
    this.mixtape = mixtape
    requestModelBuild()
  }

  /**
   * The ad and its flag are set together, so one rebuild reflects both.
   */
  fun setNativeAd(nativeAd: NativeAdWrapper?, showAd: Boolean) {
    this.nativeAdWrapped = nativeAd
    this.showAd = showAd
    requestModelBuild()
  }

}
