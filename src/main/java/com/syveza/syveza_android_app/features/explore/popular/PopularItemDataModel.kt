/*
 * One explore item: its type, id, cover URL and an optional song.
 */
package com.syveza.syveza_android_app.features.explore.popular

import com.syveza.syveza_android_app.core.model.BaseSong

data class PopularItemDataModel(
    val type: String,
    val id: Int,
    val coverUrl: String,
    val song: BaseSong?
)
