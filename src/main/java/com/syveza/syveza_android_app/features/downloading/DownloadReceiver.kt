package com.syveza.syveza_android_app.features.downloading

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Passes DownloadManager's download-complete broadcasts to a callback, while registered. The
 * callback looks up the finished request by its id.
 */
class DownloadReceiver(private val callback: DownloadCompleteCallback) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // -1 when the broadcast carries no download id.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId != -1L) {
                callback.downloadComplete(downloadId)
            }
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The broadcast comes from the download provider, another app, so the receiver is
        // exported on versions that ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    interface DownloadCompleteCallback {
        fun downloadComplete(downloadId: Long)
    }
}
