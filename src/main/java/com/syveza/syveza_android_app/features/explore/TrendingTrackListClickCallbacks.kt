/*
 * Callback for a tap on a trending track, passing the tapped track and the whole list.
 */
package com.syveza.syveza_android_app.features.explore

import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse

interface TrendingTrackListClickCallbacks {

    fun onTrendingTrackClicked(track: TopTracksResponse, trendingTracks: List<TopTracksResponse>)

}
