/*
 * Kotlin DSL entry points for Epoxy lists: each extension creates a fresh underscore-suffixed
 * model, runs the caller's builder block on it, then adds it to the collector.
 */
package com.syveza.syveza_android_app.shared

import com.airbnb.epoxy.ModelCollector

/**
 * The block is applied before add, so the model reaches the collector already configured; an empty
 * block adds it with its defaults.
 */
inline fun ModelCollector.generalItem(
  modelInitializer: GeneralItemModelBuilder.() -> kotlin.Unit
) {
  add(GeneralItemModel_().apply(modelInitializer))
}

inline fun ModelCollector.generalItemLarge(
  modelInitializer: GeneralItemLargeModelBuilder.() -> kotlin.Unit
) {
  add(GeneralItemLargeModel_().apply(modelInitializer))
}

inline fun ModelCollector.header(
  modelInitializer: HeaderModelBuilder.() -> kotlin.Unit
) {
  add(HeaderModel_().apply(modelInitializer))
}

inline fun ModelCollector.loading(
  modelInitializer: LoadingModelBuilder.() -> kotlin.Unit
) {
  add(LoadingModel_().apply(modelInitializer))
}

inline fun ModelCollector.text(
  modelInitializer: TextModelBuilder.() -> kotlin.Unit
) {
  add(TextModel_().apply(modelInitializer))
}
