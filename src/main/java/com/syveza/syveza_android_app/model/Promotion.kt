/*
 * Promotion model with the same four fields as ExplorePromotionsResponse, but immutable and
 * without Gson name mappings.
 */
package com.syveza.syveza_android_app.model

import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.model.mixtapes.Album

data class Promotion(
    val type: String,
    val imageUrl: String,
    val album: Album? = null,
    val track: BaseSong? = null,
)
