/*
 * Builder-style helpers let a controller write artistEvent { ... } rather than
 * add(ArtistEventModel_().apply { ... }); each helper creates the model, runs the lambda on it to
 * set its fields, then adds it to the collector.
 */
package com.syveza.syveza_android_app.features.artist

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.artistEvent(modelInitializer: ArtistEventModelBuilder.() -> Unit) {
  add(ArtistEventModel_().apply(modelInitializer))
}
inline fun ModelCollector.similarArtistsList(modelInitializer: SimilarArtistsListModelBuilder.() -> Unit) {
  add(SimilarArtistsListModel_().apply(modelInitializer))
}
inline fun ModelCollector.similarArtistsListModelSimilarArtistListItem(modelInitializer: SimilarArtistsListModel_SimilarArtistListItemModelBuilder.() -> Unit) {
  add(`SimilarArtistsListModel$SimilarArtistListItemModel_`().apply(modelInitializer))
}
inline fun ModelCollector.songkickFooter(modelInitializer: SongkickFooterBuilder.() -> Unit) {
  add(SongkickFooter_().apply(modelInitializer))
}
