/*
 * Lets Downloader report, for each track, download success or failure with a reason code.
 */
package com.syveza.syveza_android_app.features.downloading

interface DownloadCallbacks {
    fun onDownloadFinished(trackId: Int)
    fun onDownloadFailed(trackId: Int, reasonCode: Int)
}
