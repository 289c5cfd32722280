/*
 * Generic Gson model for a paged Algolia search reply: each entry in hits is parsed as type T, and
 * the other fields carry the paging counts, timing and query echo.
 */
package com.syveza.syveza_android_app.features.search

import com.google.gson.annotations.SerializedName

/**
 * Gson needs the full generic type, for example a TypeToken of AlgoliaResponse<AlgoliaSongHit>, to
 * build hits as T rather than as untyped maps.
 */
data class AlgoliaResponse<T>(
    @SerializedName("hits") val hits: List<T>,
    @SerializedName("nbHits") val numberOfHits: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("nbPages") val numberOfPages: Int,
    @SerializedName("hitsPerPage") val hitsPerPage: Int,
    @SerializedName("processingTimeMS") val processingTimeMS: Int,
    @SerializedName("exhaustiveNbHits") val exhaustiveNbHits: Boolean,
    @SerializedName("query") val query: String,
    @SerializedName("params") val params: String
)
