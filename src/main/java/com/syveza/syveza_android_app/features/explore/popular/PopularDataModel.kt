/*
 * Holds four lists of explore items: trending now, and mixtapes popular today, this month and of
 * all time.
 */
package com.syveza.syveza_android_app.features.explore.popular

data class PopularDataModel(
    val trendingNow: List<PopularItemDataModel>,
    val mixtapesPopularToday: List<PopularItemDataModel>,
    val mixtapesPopularMonth: List<PopularItemDataModel>,
    val mixtapesPopularAllTime: List<PopularItemDataModel>
)
