/*
 * Holds a view count, a play count and a download count as integers.
 */
package com.syveza.syveza_android_app.model.mixtapes

data class Stats(
    val views: Int,
    val plays: Int,
    val downloads: Int,
)
