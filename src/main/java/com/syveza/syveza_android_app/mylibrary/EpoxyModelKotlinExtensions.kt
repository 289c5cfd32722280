/*
 * These are Kotlin DSL helpers that let an EpoxyController declare library rows inside
 * buildModels. Each one creates the matching generated model, runs the caller's block on it to set
 * the id and properties, and then adds it to the collector.
 */
package com.syveza.syveza_android_app.mylibrary

inline fun com.airbnb.epoxy.ModelCollector.libraryArtist(modelInitializer: com.syveza.syveza_android_app.mylibrary.LibraryArtistModelBuilder.() -> kotlin.Unit) {
    val modelView = com.syveza.syveza_android_app.mylibrary.LibraryArtistModel_()
    modelInitializer(modelView)
    add(modelView)
}

inline fun com.airbnb.epoxy.ModelCollector.libraryFilters(modelInitializer: com.syveza.syveza_android_app.mylibrary.LibraryFiltersModelBuilder.() -> kotlin.Unit) {
    val modelView = com.syveza.syveza_android_app.mylibrary.LibraryFiltersModel_()
    modelInitializer(modelView)
    add(modelView)
}

inline fun com.airbnb.epoxy.ModelCollector.libraryMixtape(modelInitializer: com.syveza.syveza_android_app.mylibrary.LibraryMixtapeModelBuilder.() -> kotlin.Unit) {
    val modelView = com.syveza.syveza_android_app.mylibrary.LibraryMixtapeModel_()
    modelInitializer(modelView)
    add(modelView)
}

/**
 * EpoxyLibrarySongsController calls this once per song. Because the block runs before add, every
 * property is set before the model is collected.
 */
inline fun com.airbnb.epoxy.ModelCollector.librarySong(modelInitializer: com.syveza.syveza_android_app.mylibrary.LibrarySongModelBuilder.() -> kotlin.Unit) {
    val modelView = com.syveza.syveza_android_app.mylibrary.LibrarySongModel_()
    modelInitializer(modelView)
    add(modelView)
}
