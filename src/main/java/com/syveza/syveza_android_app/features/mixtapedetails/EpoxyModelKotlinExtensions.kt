/*
 * Kotlin builders for four Epoxy models: each creates the matching underscore-suffixed model,
 * applies the caller's initializer block to it and adds it to the collector, so rows can be
 * declared in block style.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.videoThumbnail(modelInitializer: VideoThumbnailModelBuilder.() -> Unit) {
  add(VideoThumbnailModel_().apply(modelInitializer))
}

fun ModelCollector.mixtapeStats(modelInitializer: MixtapeStatsModelBuilder.() -> Unit) {
  add(MixtapeStatsModel_().apply(modelInitializer))
}

fun ModelCollector.mixtapeMoreInfo(modelInitializer: MixtapeMoreInfoModelBuilder.() -> Unit) {
  add(MixtapeMoreInfoModel_().apply(modelInitializer))
}

fun ModelCollector.trackItem(modelInitializer: TrackItemModelBuilder.() -> Unit) {
  add(TrackItemModel_().apply(modelInitializer))
}
