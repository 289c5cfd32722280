/*
 * Kotlin builder helpers for Epoxy: each call makes a new model, runs the setup block on it, then
 * adds it.
 */
package com.syveza.syveza_android_app.features.search

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.artist(modelInitializer: ArtistModelBuilder.() -> Unit) {
    ArtistModel_().apply { modelInitializer() }.let { add(it) }
}

fun ModelCollector.trending(modelInitializer: TrendingModelBuilder.() -> Unit) {
    TrendingModel_().apply { modelInitializer() }.let { add(it) }
}
