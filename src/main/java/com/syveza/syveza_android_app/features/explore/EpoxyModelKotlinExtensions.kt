package com.syveza.syveza_android_app.features.explore

import com.airbnb.epoxy.ModelCollector

// Generated models
fun ModelCollector.albumListItem(modelInitializer: AlbumListItemModelBuilder.() -> Unit) = AlbumListItemModel_().apply(modelInitializer).addTo(this)
/**
 * Each helper creates the generated model, runs the block on it and adds it to the collector. The
 * block must set an id, since Epoxy refuses to add a model without one.
 */
fun ModelCollector.chartsListItem(modelInitializer: ChartsListItemModelBuilder.() -> Unit) =
  ChartsListItemModel_().apply(modelInitializer).addTo(this)
fun ModelCollector.exploreMixtapeList(modelInitializer: ExploreMixtapeListModelBuilder.() -> Unit) =
  ExploreMixtapeListModel_().apply(modelInitializer).addTo(this)
fun ModelCollector.explorePromotions(modelInitializer: ExplorePromotionsModelBuilder.() -> Unit) =
  ExplorePromotionsModel_().apply(modelInitializer).addTo(this)
fun ModelCollector.exploreTrendingTracksList(modelInitializer: ExploreTrendingTracksListModelBuilder.() -> Unit) =
  ExploreTrendingTracksListModel_().apply(modelInitializer).addTo(this)
fun ModelCollector.trendingTrackItem(modelInitializer: TrendingTrackItemModelBuilder.() -> Unit) =
  TrendingTrackItemModel_().apply(modelInitializer).addTo(this)
