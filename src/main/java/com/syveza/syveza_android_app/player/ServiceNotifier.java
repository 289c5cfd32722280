/*
 * Builds and maintains the ongoing media-control notification for AudioService, using a small and
 * an expanded custom layout whose buttons send previous, play and next actions back to the
 * service. showNotification must run first: it creates the views and builder that
 * updatePlayButton, updateTrackInfo and the cover-image callback later reuse. mShown gates every
 * method, so none of them touches those objects before the first show or after hide. The
 * mForeground flag records whether the notification is posted through startForeground or through
 * NotificationManager, and updatePlayButton switches between the two as playback starts and stops.
 * Cover art loads asynchronously through Picasso and is patched into the existing views when it
 * arrives.
 */
package com.syveza.syveza_android_app.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ServiceNotifier {

    /**
     * True between showNotification and hide; every public method and the image callback check it
     * before touching the views or builder, which stay null until the first show.
     */
    private boolean mShown = false;
    /**
     * Starts true so the first show makes the service foreground; it becomes false only when
     * updatePlayButton sees playback stop, and hide sets it back to true.
     */
    private boolean mForeground = true;
    private AudioService mService;
    private NotificationManager mNotifyManager;
    private RemoteViews mRemoteViews;
    private RemoteViews mRemoteViewsBig;
    /**
     * Kept so later refreshes can build a new Notification from the modified RemoteViews without
     * creating a new builder.
     */
    NotificationCompat.Builder mBuilder;

    public ServiceNotifier(AudioService service) {
        mService = service;
    }

    /**
     * Does nothing if the notification is already shown, so repeated calls keep the first content;
     * updateTrackInfo is the path for changing it.
     */
    public void showNotification() {
        if (!mShown) {
            mShown = true;
            Context context = mService.getApplicationContext();
            mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Shows the title in white, then two spaces, then the subtitle in grey; a null title
            // or subtitle becomes the text null through string concatenation.
            Spanned title = Html.fromHtml("<font color=#ffffff>" + mService.getActiveTrack().getTitle() +
                    "</font>" + "  " +
                    "<font color=#d1d3d4>" + mService.getActiveTrack().getSubtitle() + "</font>");

            Intent previousTrackIntent = new Intent(context, AudioService.class);
            previousTrackIntent.setAction("com.syveza.syveza_android_app.action.PLAY_PREVIOUS");
            // All four service PendingIntents share request code 0 but remain distinct because
            // their actions differ, and PendingIntent matching compares the action.
            PendingIntent previousTrackPendingIntent = PendingIntent.getService(context, 0, previousTrackIntent, 0);

            Intent playTrackIntent = new Intent(context, AudioService.class);
            playTrackIntent.setAction("com.syveza.syveza_android_app.action.PLAY");
            PendingIntent playTrackPendingIntent = PendingIntent.getService(context, 0, playTrackIntent, 0);

            Intent nextTrackIntent = new Intent(context, AudioService.class);
            nextTrackIntent.setAction("com.syveza.syveza_android_app.action.PLAY_NEXT");
            PendingIntent nextTrackPendingIntent = PendingIntent.getService(context, 0, nextTrackIntent, 0);

            Intent stopTrackIntent = new Intent(context, AudioService.class);
            stopTrackIntent.setAction("com.syveza.syveza_android_app.action.STOP");
            PendingIntent stopTrackPendingIntent = PendingIntent.getService(context, 0, stopTrackIntent, 0);

            mRemoteViews = new RemoteViews(mService.getPackageName(), R.layout.notification_player);
            mRemoteViews.setTextViewText(R.id.title, title);
            mRemoteViews.setOnClickPendingIntent(R.id.buttonPrevious, previousTrackPendingIntent);
            mRemoteViews.setOnClickPendingIntent(R.id.buttonPlayPause, playTrackPendingIntent);
            mRemoteViews.setOnClickPendingIntent(R.id.buttonNext, nextTrackPendingIntent);
            // Shows the pause icon while playing and the play icon otherwise, but the button
            // always sends the same PLAY action, so the service decides what the tap does.
            if (mService.isPlaying()) {
                mRemoteViews.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_pause);
            } else {
                mRemoteViews.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_play);
            }

            mRemoteViewsBig = new RemoteViews(mService.getPackageName(), R.layout.notification_player_big);
            mRemoteViewsBig.setTextViewText(R.id.title, title);
            mRemoteViewsBig.setOnClickPendingIntent(R.id.buttonPrevious, previousTrackPendingIntent);
            mRemoteViewsBig.setOnClickPendingIntent(R.id.buttonPlayPause, playTrackPendingIntent);
            mRemoteViewsBig.setOnClickPendingIntent(R.id.buttonNext, nextTrackPendingIntent);
            if (mService.isPlaying()) {
                mRemoteViewsBig.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_pause);
            } else {
                mRemoteViewsBig.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_play);
            }

            // Radio data has no previous track, so the button is hidden with INVISIBLE, which
            // keeps its layout space and stops the other buttons from shifting.
            if(mService.getData() instanceof RadioPlayerDataProvider){
                mRemoteViews.setViewVisibility(R.id.buttonPrevious, View.INVISIBLE);
                mRemoteViewsBig.setViewVisibility(R.id.buttonPrevious, View.INVISIBLE);
            } else {
                mRemoteViews.setViewVisibility(R.id.buttonPrevious, View.VISIBLE);
                mRemoteViewsBig.setViewVisibility(R.id.buttonPrevious, View.VISIBLE);
            }

            Intent showPlayerIntent = new Intent(context, MainActivity.class);
            showPlayerIntent.setAction("com.syveza.syveza_android_app.action.SHOW_PLAYER");

            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's
            // extras instead of keeping old ones.
            PendingIntent showPlayerPendingIntent = PendingIntent.getActivity(context, 0,
                    showPlayerIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Ongoing and not auto-cancelled, so tapping opens the player without dismissing the
            // controls; the delete intent sends STOP to the service if the notification is
            // cleared.
            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.app_icon)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContentIntent(showPlayerPendingIntent)
                    .setStyle(new NotificationCompat.BigPictureStyle())
                    .setDeleteIntent(stopTrackPendingIntent)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContent(mRemoteViews);

            Notification notification = mBuilder.build();
            // The builder carries only the collapsed layout, so the expanded layout is attached to
            // the built Notification directly and must be attached again after every build.
            notification.bigContentView = mRemoteViewsBig;

            // Both branches use NOTIFICATION_ID, so a foreground post and a plain post replace the
            // same notification entry.
            if (mForeground) {
                mService.startForeground(NOTIFICATION_ID, notification);
            } else {
                mNotifyManager.notify(NOTIFICATION_ID, notification);
            }

            // The cover is requested after posting, so the notification first appears without it
            // and is posted again once the bitmap arrives.
            updateNotificationImage(mService.getActiveTrack().getCoverUrl());
        }
    }

    /**
     * In foreground mode, stopForeground(true) leaves foreground and removes the notification.
     * Otherwise the notification is cancelled directly and mForeground is reset, so the next show
     * starts in foreground again.
     */
    public void hide() {
        if (mShown) {
            mShown = false;
            if (mForeground) {
                mService.stopForeground(true);
            } else {
                mNotifyManager.cancel(NOTIFICATION_ID);
                mForeground = true;
            }
        }
    }

    /**
     * Only swaps the play/pause icon on the existing views and posts again; the title, intents and
     * cover stay as they were.
     */
    public void updatePlayButton() {
        if (mShown) {
            boolean shouldNotify = true;
            if (mService.isPlaying()) {
                mRemoteViews.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_pause);
                mRemoteViewsBig.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_pause);
            } else {
                mRemoteViews.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_play);
                mRemoteViewsBig.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_play);
            }

            Notification notification = mBuilder.build();
            notification.bigContentView = mRemoteViewsBig;
            // Keep the service in the foreground only while playing
            if (mService.isPlaying() != mForeground) {
                // Example: the notification is in foreground and playback pauses, so isPlaying is
                // false and mForeground is true. stopForeground(false) leaves foreground but keeps
                // the notification, mForeground becomes false, and notify posts the play icon.
                // When playback resumes, startForeground posts the notification itself, so notify
                // is skipped.
                if (mForeground) {
                    mService.stopForeground(false);
                } else {
                    mService.startForeground(NOTIFICATION_ID, notification);
                    shouldNotify = false;
                }
                mForeground = !mForeground;
            }

            if (shouldNotify) {
                // Exceptions from notify are caught and ignored, so this refresh never throws to
                // its caller.
                try {
                    mNotifyManager.notify(NOTIFICATION_ID, notification);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Rebuilds both layouts, all intents and the builder from the current active track, then posts
     * through the current mode; unlike showNotification it needs mShown already true and does not
     * change it.
     */
    public void updateTrackInfo() {
        if (mShown) {
            Context context = mService.getApplicationContext();
            mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Spanned title = Html.fromHtml("<font color=#ffffff>" + mService.getActiveTrack().getTitle() +
                    "</font>" + "  " +
                    "<font color=#d1d3d4>" + mService.getActiveTrack().getSubtitle() + "</font>");

            Intent previousTrackIntent = new Intent(context, AudioService.class);
            previousTrackIntent.setAction("com.syveza.syveza_android_app.action.PLAY_PREVIOUS");
            PendingIntent previousTrackPendingIntent = PendingIntent.getService(context, 0, previousTrackIntent, 0);

            Intent playTrackIntent = new Intent(context, AudioService.class);
            playTrackIntent.setAction("com.syveza.syveza_android_app.action.PLAY");
            PendingIntent playTrackPendingIntent = PendingIntent.getService(context, 0, playTrackIntent, 0);

            Intent nextTrackIntent = new Intent(context, AudioService.class);
            nextTrackIntent.setAction("com.syveza.syveza_android_app.action.PLAY_NEXT");
            PendingIntent nextTrackPendingIntent = PendingIntent.getService(context, 0, nextTrackIntent, 0);

            Intent stopTrackIntent = new Intent(context, AudioService.class);
            stopTrackIntent.setAction("com.syveza.syveza_android_app.action.STOP");
            PendingIntent stopTrackPendingIntent = PendingIntent.getService(context, 0, stopTrackIntent, 0);

            mRemoteViews = new RemoteViews(mService.getPackageName(), R.layout.notification_player);
            mRemoteViews.setTextViewText(R.id.title, title);
            mRemoteViews.setOnClickPendingIntent(R.id.buttonPrevious, previousTrackPendingIntent);
            mRemoteViews.setOnClickPendingIntent(R.id.buttonPlayPause, playTrackPendingIntent);
            mRemoteViews.setOnClickPendingIntent(R.id.buttonNext, nextTrackPendingIntent);
            if (mService.isPlaying()) {
                mRemoteViews.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_pause);
            } else {
                mRemoteViews.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_play);
            }

            mRemoteViewsBig = new RemoteViews(mService.getPackageName(), R.layout.notification_player_big);
            mRemoteViewsBig.setTextViewText(R.id.title, title);
            mRemoteViewsBig.setOnClickPendingIntent(R.id.buttonPrevious, previousTrackPendingIntent);
            mRemoteViewsBig.setOnClickPendingIntent(R.id.buttonPlayPause, playTrackPendingIntent);
            mRemoteViewsBig.setOnClickPendingIntent(R.id.buttonNext, nextTrackPendingIntent);
            if (mService.isPlaying()) {
                mRemoteViewsBig.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_pause);
            } else {
                mRemoteViewsBig.setImageViewResource(R.id.buttonPlayPause, R.drawable.ic_play_play);
            }

            if (mService.getData() instanceof RadioPlayerDataProvider) {
                mRemoteViews.setViewVisibility(R.id.buttonPrevious, View.INVISIBLE);
                mRemoteViewsBig.setViewVisibility(R.id.buttonPrevious, View.INVISIBLE);
            } else {
                mRemoteViews.setViewVisibility(R.id.buttonPrevious, View.VISIBLE);
                mRemoteViewsBig.setViewVisibility(R.id.buttonPrevious, View.VISIBLE);
            }

            Intent showPlayerIntent = new Intent(context, MainActivity.class);
            showPlayerIntent.setAction("com.syveza.syveza_android_app.action.SHOW_PLAYER");

            PendingIntent showPlayerPendingIntent = PendingIntent.getActivity(context, 0,
                    showPlayerIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.app_icon)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContentIntent(showPlayerPendingIntent)
                    .setStyle(new NotificationCompat.BigPictureStyle())
                    .setDeleteIntent(stopTrackPendingIntent)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContent(mRemoteViews);

            Notification notification = mBuilder.build();
            notification.bigContentView = mRemoteViewsBig;
            // Calling startForeground again with the same ID while already in foreground replaces
            // the shown notification with the new one.
            if (mForeground) {
                mService.startForeground(NOTIFICATION_ID, notification);
            } else {
                mNotifyManager.notify(NOTIFICATION_ID, notification);
            }

            // updateNotificationImage cancels any cover load still pending for the previous track
            // before starting this one.
            updateNotificationImage(mService.getActiveTrack().getCoverUrl());
        }
    }

    /**
     * A null URL skips loading. Otherwise the earlier request on mTarget is cancelled first, so a
     * slow image for an older track cannot overwrite the new track's cover.
     */
    private void updateNotificationImage(String logo) {
        if (logo != null) {
            Picasso.with(mService.getApplicationContext()).cancelRequest(mTarget);
            Picasso.with(mService.getApplicationContext()).load(logo).into(mTarget);
        }
    }

    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, and a local one
     * could be garbage-collected before the image loads.
     */
    private Target mTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // The load can finish after hide, and returning here stops a late image from posting a
            // notification that was already dismissed.
            if (!mShown) {
                return;
            }
            mRemoteViews.setImageViewBitmap(R.id.coverImageView, bitmap);
            mRemoteViewsBig.setImageViewBitmap(R.id.coverImageView, bitmap);

            Notification notification = mBuilder.build();
            notification.bigContentView = mRemoteViewsBig;
            try {
                // Posted with notify even in foreground mode; the shared ID makes it update the
                // foreground notification in place.
                mNotifyManager.notify(NOTIFICATION_ID, notification);
            } catch (Exception e) {
            }
        }

        // A failed load and the loading placeholder are both ignored, leaving the views as they
        // are.
        @Override
        public void onBitmapFailed(Drawable drawable) {

        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }
    };

    /**
     * One ID is used for every post, cancel and foreground call, so this class shows at most one
     * player notification.
     */
    private static final int NOTIFICATION_ID = 1;
}
