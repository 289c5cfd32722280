/*
 * Gives each generated Epoxy model a builder-style function on ModelCollector. A build block can
 * then create a model, configure it through its builder lambda and add it, all in one call.
 */
package com.syveza.syveza_android_app.features.explore

import com.airbnb.epoxy.ModelCollector

// Generated models
fun ModelCollector.albumListItem(modelInitializer: AlbumListItemModelBuilder.() -> Unit) = add(AlbumListItemModel_().apply(modelInitializer))
/**
 * The initializer runs on the new model before it is handed to add, so the id and every property
 * must be set inside the lambda.
 */
fun ModelCollector.chartsListItem(modelInitializer: ChartsListItemModelBuilder.() -> Unit) =
  add(ChartsListItemModel_().apply(modelInitializer))
fun ModelCollector.exploreMixtapeList(modelInitializer: ExploreMixtapeListModelBuilder.() -> Unit) =
  add(ExploreMixtapeListModel_().apply(modelInitializer))
fun ModelCollector.explorePromotions(modelInitializer: ExplorePromotionsModelBuilder.() -> Unit) =
  add(ExplorePromotionsModel_().apply(modelInitializer))
fun ModelCollector.exploreTrendingTracksList(modelInitializer: ExploreTrendingTracksListModelBuilder.() -> Unit) =
  add(ExploreTrendingTracksListModel_().apply(modelInitializer))
fun ModelCollector.trendingTrackItem(modelInitializer: TrendingTrackItemModelBuilder.() -> Unit) =
  add(TrendingTrackItemModel_().apply(modelInitializer))
