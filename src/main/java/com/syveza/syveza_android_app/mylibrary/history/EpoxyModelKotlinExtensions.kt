/*
 * Extension functions let an Epoxy model-building block create a generated history or date-header
 * model, configure it through its builder, then add it.
 */
package com.syveza.syveza_android_app.mylibrary.history

import com.airbnb.epoxy.ModelCollector

/**
 * Model builder DSLs for the history models.
 */
inline fun ModelCollector.history(modelInitializer: HistoryModelBuilder.() -> Unit) {
    add(HistoryModel_().apply(modelInitializer))
}

inline fun ModelCollector.historyDate(modelInitializer: HistoryDateModelBuilder.() -> Unit) {
    add(HistoryDateModel_().apply(modelInitializer))
}
