/*
 * Assembles the explore screen as sections in a fixed vertical order: promotions, new mixtapes, a
 * banner, popular mixtapes, a second banner, trending songs and upcoming mixtapes. Each setter
 * stores one piece of data and requests a rebuild. buildModels skips any section whose list is
 * still null or empty. Clicks inside the sections are forwarded to the ExploreClickCallbacks
 * passed in.
 */
package com.syveza.syveza_android_app.features.explore

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.features.ads.BannerAdModel_
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse
import com.syveza.syveza_android_app.model.Promotion
import com.syveza.syveza_android_app.model.mixtapes.Mixtape

class EpoxyExploreController(
  private val callbacks: ExploreClickCallbacks
) : EpoxyController() {
  // Banner ad unit id
  private var bannerAdId: String = ""
  private var newMixtapes: List<Mixtape>? = null
  private var popularMixtapes: List<Mixtape>? = null
  private var promotions: List<Promotion>? = null
  private var showAds: Boolean = false
  private var trendingTracks: List<TopTracksResponse>? = null
  private var upcomingMixtapes: List<Mixtape>? = null

  /**
   * This setter does not request a rebuild, so a changed unit id is only used by the next build
   * that another setter triggers.
   */
  fun setBannerAd(adUnitId: String) {
    bannerAdId = adUnitId
  }

  /**
   * Stores the interleaved order rather than the given one, which pairs with span(2) on this
   * section in buildModels.
   */
  fun setNewMixtapes(mixtapes: List<Mixtape>) {
    newMixtapes = layOutItemsHorizontally(mixtapes)
    requestModelBuild()
  }

  fun setPopularMixtapes(mixtapes: List<Mixtape>) {
    popularMixtapes = layOutItemsHorizontally(mixtapes)
    requestModelBuild()
  }

  fun setPromotions(promotions: List<Promotion>) {
    this.promotions = promotions
    requestModelBuild()
  }

  fun setShowAds(showAds: Boolean) {
    this.showAds = showAds
    requestModelBuild()
  }

  fun setTrendingTracks(tracks: List<TopTracksResponse>) {
    trendingTracks = tracks
    requestModelBuild()
  }

  /**
   * Unlike new and popular mixtapes, upcoming ones keep the given order, and their section sets no
   * span.
   */
  fun setUpcomingMixtapes(mixtapes: List<Mixtape>) {
    upcomingMixtapes = mixtapes
    requestModelBuild()
  }

  override fun buildModels() {
    promotions?.let { it ->
      if (it.isNotEmpty())
        ExplorePromotionsModel_()
          .id("promotions")
          .promotions(promotions)
          .clickHandler { promotion ->
            callbacks.onPromotionClicked(promotion)
          }
          .addTo(this)
    }

    newMixtapes?.let { it ->
      if (it.isNotEmpty()) ExploreMixtapeListModel_()
        .id("mixtapes_new")
        .title("New Mixtapes")
        .span(2)
        .mixtapes(newMixtapes)
        .viewAllClickListener {
          callbacks.onViewAllNewMixtapesClicked()
        }
        .mixtapeItemClickHandler { mixtape, mixtapeCardView ->
          callbacks.onMixtapeClicked(mixtape, mixtapeCardView)
        }
        .addTo(this)
    }

    // Both banners share bannerAdId but use different ids, because Epoxy needs ids to be unique
    // within one build.
    if (showAds) {
      BannerAdModel_()
        .id("ad_explore_1")
        .adUnitId(bannerAdId)
        .addTo(this)
    }

    popularMixtapes?.let { it ->
      if (it.isNotEmpty()) ExploreMixtapeListModel_()
        .id("mixtapes_popular")
        .title("Popular Mixtapes")
        .span(2)
        .mixtapes(popularMixtapes)
        .viewAllClickListener {
          callbacks.onViewAllPopularMixtapesClicked()
        }
        .mixtapeItemClickHandler { mixtape, mixtapeCardView ->
          callbacks.onMixtapeClicked(mixtape, mixtapeCardView)
        }
        .addTo(this)
    }

    if (showAds) {
      BannerAdModel_()
        .id("ad_explore_2")
        .adUnitId(bannerAdId)
        .addTo(this)
    }

    // The click handler passes both the tapped track and the whole trending list through to the
    // callback.
    trendingTracks?.let { it ->
      if (it.isNotEmpty()) ExploreTrendingTracksListModel_()
        .id("tracks_trending")
        .title("Trending Songs")
        .tracks(trendingTracks)
        .trackItemClickHandler { trackResponse, trendingTracks ->
          callbacks.onTrendingTrackClicked(trackResponse, trendingTracks)
        }
        .addTo(this)
    }

    upcomingMixtapes?.let {
      if (it.isNotEmpty()) ExploreMixtapeListModel_()
        .id("mixtapes_upcoming")
        .title("Upcoming Mixtapes")
        .mixtapes(upcomingMixtapes)
        .viewAllClickListener {
          callbacks.onViewAllUpcomingMixtapesClicked()
        }
        .mixtapeItemClickHandler { mixtape, mixtapeCardView ->
          callbacks.onMixtapeClicked(mixtape, mixtapeCardView)
        }
        .addTo(this)
    }
  }

  /*
   * Interleaves the first and second halves of the list so the items fill the carousel row by row
   */
  private fun layOutItemsHorizontally(
    items: List<Mixtape>
  ): List<Mixtape> {
    // For four items a, b, c, d the midpoint is 2 and the halves are [a, b] and [c, d]. Zipping
    // and then flattening gives a, c, b, d. An empty list gives an empty result.
    val midPoint = items.size / 2
    val topRow = items.subList(0, midPoint)
    val bottomRow = items.subList(midPoint, items.size)
    return topRow.asSequence()
      .zip(bottomRow.asSequence())
      .toList()
      .flatMap {
        listOf(it.first, it.second)
      }
  }

  /**
   * The host implements these to react to taps; the controller itself only forwards the tapped
   * item or view.
   */
  interface ExploreClickCallbacks {
    fun onPromotionClicked(promotion: Promotion)
    fun onTrendingTrackClicked(
      track: TopTracksResponse,
      trendingTracks: List<TopTracksResponse>
    )
    fun onViewAllNewMixtapesClicked()
    fun onViewAllPopularMixtapesClicked()
    fun onViewAllUpcomingMixtapesClicked()
    fun onMixtapeClicked(mixtape: Mixtape, view: View)
  }
}
