/*
 * Kotlin DSL helpers that create a generated roster model, run the caller's builder lambda on it,
 * and then add it to the collector in a single call.
 */
package com.syveza.syveza_android_app.features.labels

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.rosterArtistsList(modelInitializer: RosterArtistsListModelBuilder.() -> Unit) {
  val model = RosterArtistsListModel_()
  model.modelInitializer()
  add(model)
}

fun ModelCollector.rosterArtistsListModelRosterArtistListItem(
    modelInitializer: RosterArtistsListModel_RosterArtistListItemModelBuilder.() -> Unit
) {
  // Generated model class of the item view nested in RosterArtistsListModel
  val model = `RosterArtistsListModel$RosterArtistListItemModel_`()
  model.modelInitializer()
  add(model)
}
