/*
 * Kotlin DSL helpers that create a generated Epoxy model, let the caller configure it through its
 * builder interface, then add it to the collector.
 */
package com.syveza.syveza_android_app.features.video.list

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.videosListHeader(modelInitializer: VideosListHeaderModelBuilder.() -> Unit) {
  add(VideosListHeaderModel_().apply { modelInitializer() })
}
inline fun ModelCollector.videosListItem(modelInitializer: VideosListItemModelBuilder.() -> Unit) {
  add(VideosListItemModel_().apply { modelInitializer() })
}
