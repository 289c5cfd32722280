/*
 * Listens for the DownloadManager's download-complete broadcast and looks up the finished
 * request's status. It deletes the matching ActiveDownload row when the request succeeded or
 * failed, and keeps it for any other status. Broadcasts with other actions are ignored.
 */
package com.syveza.syveza_android_app.downloading;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.syveza.syveza_android_app.model.persistent.ActiveDownload;

public class DownloadReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context ctx, Intent intent)
    {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // -1 is used when the broadcast carries no download id.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            DownloadManager downloadManager = (DownloadManager)ctx.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            if (c != null) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (c.moveToFirst()) {
                    // Only requests this app recorded have an ActiveDownload row; for any other id
                    // there is nothing to remove.
                    ActiveDownload download = ActiveDownload.getByRequestId(downloadId);
                    if (download != null) {
                        if (c.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                            download.delete();
                        } else if (c.getInt(columnIndex) == DownloadManager.STATUS_FAILED) {
                            download.delete();
                        }
                    }
                }
                c.close();
            }
        }
    }
}
