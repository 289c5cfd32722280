/*
 * Holds the id, progress and byte counts of one track download.
 */
package com.syveza.syveza_android_app.mylibrary

data class Download(
        var trackId: Int = 0,
        var progress: Int = 0,
        var downloadedBytes: Int = 0,
        var totalByteCount: Int = 0
)
