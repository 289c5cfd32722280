/*
 * Ties a service's foreground state to a progress notification. showNotification builds the
 * notification and puts the service in the foreground under NOTIFICATION_ID. updateProgress
 * reposts under the same ID with a progress bar, and hide leaves the foreground state. The mShown
 * flag makes repeated show or hide calls no-ops and makes updateProgress do nothing until
 * showNotification has set mBuilder and mNotifyManager.
 */
package com.syveza.syveza_android_app.downloading;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;

/**
 * Shows the download progress as a foreground notification of the given service.
 */
@Deprecated
public class ServiceNotifier {

    private static final int NOTIFICATION_ID = 2;
    private Service mService;
    NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;

    private boolean mShown = false;

    public ServiceNotifier(Service service) {
        mService = service;
    }

    public void showNotification() {
        if(mShown == false) {

            mShown = true;

            Context context = mService.getApplicationContext();
            mNotifyManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT reuses any matching
            // pending intent and replaces its extras.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(context.getString(R.string.msg_music_downloading))
                    .setContentText("Download in progress")
                    .setSmallIcon(R.drawable.app_icon)
                    .setAutoCancel(false)
                    .setContentIntent(pIntent);

            Notification notification = mBuilder.build();
            mService.startForeground(NOTIFICATION_ID, notification);
        }
    }

    public void hide() {
        if (mShown) {
            mShown = false;
            // Passing true also removes the notification.
            mService.stopForeground(true);
        }
    }

    /**
     * Percent is read against a maximum of 100, so 45 fills 45% of the bar. The stored builder
     * keeps the title and tap intent, and reposting under the same ID replaces the notification.
     */
    public void updateProgress(int percent) {
        if (mShown) {
            mBuilder.setProgress(100, percent, false);
            Notification notification = mBuilder.build();
            mNotifyManager.notify(NOTIFICATION_ID, notification);
        }
    }
}
