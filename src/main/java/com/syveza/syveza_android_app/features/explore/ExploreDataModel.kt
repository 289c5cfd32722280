/*
 * Groups promotions, three separate mixtape lists and trending track responses into one read-only
 * value that is passed around whole.
 */
package com.syveza.syveza_android_app.features.explore

import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse
import com.syveza.syveza_android_app.model.Promotion
import com.syveza.syveza_android_app.model.mixtapes.Mixtape

/**
 * As a data class, copy can replace one list while keeping the others.
 */
data class ExploreDataModel(
    val promotions: List<Promotion>,
    val newReleases: List<Mixtape>,
    val popularReleases: List<Mixtape>,
    val upcomingReleases: List<Mixtape>,
    val trendingTracks: List<TopTracksResponse>
)
