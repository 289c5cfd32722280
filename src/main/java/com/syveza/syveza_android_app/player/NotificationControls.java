/*
 * Builds and posts the single media notification for AudioService and moves the service in and out
 * of the foreground. showNotification reads the current data provider, active index and playing
 * flag from the service and builds a MediaStyle notification with previous, play/pause and next
 * actions, each of which sends an intent back to AudioService. It then starts the service in the
 * foreground and demotes it according to the given state. Cover art loads asynchronously through
 * Glide and is re-posted under the same ID, and a generation counter drops images that arrive
 * after a newer request or after the notification has been removed.
 */
package com.syveza.syveza_android_app.player;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syveza.syveza_android_app.MainActivity;
import com.syveza.syveza_android_app.R;

public class NotificationControls {

    /**
     * startForeground, the Glide re-post and cancel all use this ID. They must agree so that the
     * cover update replaces the visible notification and hide removes it.
     */
    private static final int NOTIFICATION_ID    = 1;
    private static final String NOTIFICATION_CHANNEL_ID = "syveza_channel_01";

    private AudioService audioService;
    private NotificationManager notificationManager;

    private boolean isNotificationActive;

    // Incremented for every cover request and whenever the notification is removed, so that a
    // cover arriving late for an older request is not posted.
    private int coverRequestGeneration;


    /**
     * Request code for the delete PendingIntent that sends STOP when the notification is swiped
     * away.
     */
    public static final int NOTIFICATION_STOP_REQUEST_CODE  = 10;

    public NotificationControls(AudioService audioService)
    {
        this.audioService = audioService;
        notificationManager = (NotificationManager)this.audioService.getSystemService(Context.NOTIFICATION_SERVICE);

        CharSequence name = this.audioService.getString(R.string.notification_channel_name);
        String description = this.audioService.getString(R.string.notification_channel_description);
        // Low importance plus lights, vibration and badge turned off keeps playback updates
        // silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);

        // Configure the notification channel.
        mChannel.setDescription(description);

        mChannel.enableLights(false);

        mChannel.enableVibration(false);

        mChannel.setShowBadge(false);
        // Creating a channel that already exists with the same ID does not create a second one, so
        // building this object repeatedly is harmless for the channel.
        notificationManager.createNotificationChannel(mChannel);

        if (notificationManager != null)
        {
            // Removes any notifications this app left behind before the first one is posted.
            notificationManager.cancelAll();
        }
    }

    private Notification buildNotification(MediaSessionCompat.Token mediaSessionToken, IPlayerDataProvider playerDataProvider, int index, boolean isPlaying)
    {

        final Intent openUI = new Intent(audioService, MainActivity.class);
                // Tapping the notification opens MainActivity with this action so it can show the
                // player.
                openUI.setAction("com.syveza.syveza_android_app.action.SHOW_PLAYER");

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentIntent = PendingIntent.getActivity(audioService, 0, openUI, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        else {
            contentIntent = PendingIntent.getActivity(audioService, 0, openUI, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        final Intent stopSelf = new Intent(audioService, AudioService.class);
        stopSelf.setAction("com.syveza.syveza_android_app.action.STOP");

        PendingIntent stopPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // FLAG_CANCEL_CURRENT replaces the stop PendingIntent on every build, so only the
            // newest notification's delete intent stays valid.
            stopPendingIntent = PendingIntent.getService(audioService, NOTIFICATION_STOP_REQUEST_CODE, stopSelf, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        else
        {
            stopPendingIntent = PendingIntent.getService(audioService, NOTIFICATION_STOP_REQUEST_CODE, stopSelf, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        String title = "";
        String artist = "";
        IPlayerDataProvider.TrackInfo track = null;

        // With no provider, the notification gets empty texts, no sub text and no cover request.
        if (playerDataProvider != null)
        {
            // The index comes from the service's active index and must be valid for this provider.
            track = playerDataProvider.getTrackInfo(index);
            title = track.getTitle();
            artist = track.getSubtitle();
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(audioService, NOTIFICATION_CHANNEL_ID);
        // setOngoing(isPlaying) makes the notification undismissable while playing. Once playback
        // is paused or stopped it can be swiped away, which fires the STOP delete intent.
        notificationBuilder
                .setContentTitle(title)
                .setContentText(artist)
                .setSmallIcon(R.drawable.notification_headphones)
                .setShowWhen(false)
                .setOngoing(isPlaying)
                .setContentIntent(contentIntent)
                .setDeleteIntent(stopPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        if (track != null && !TextUtils.isEmpty(track.getTrackSourceGroupName()))
        {
            notificationBuilder.setSubText(track.getTrackSourceGroupName());
        }

        // Actions are added in a fixed order (previous, play/pause, next) so that indices 0, 1 and
        // 2 in setShowActionsInCompactView refer to them.
        notificationBuilder.addAction(generateAction(R.drawable.ic_skip_previous_black_32dp,    "Previous", "com.syveza.syveza_android_app.action.PLAY_PREVIOUS",    true));

        if (isPlaying)
        {
            // Pause and Play send the same PLAY action; only the icon and label change with the
            // playing state.
            notificationBuilder.addAction(generateAction(R.drawable.ic_pause_black_48dp, "Pause", "com.syveza.syveza_android_app.action.PLAY", true));
        }
        else
        {
            notificationBuilder.addAction(generateAction(R.drawable.ic_play_arrow_black_48dp, "Play", "com.syveza.syveza_android_app.action.PLAY", true));
        }

        notificationBuilder.addAction(generateAction(R.drawable.ic_skip_next_black_32dp, "Next",     "com.syveza.syveza_android_app.action.PLAY_NEXT",    true));

        notificationBuilder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mediaSessionToken)
                .setShowActionsInCompactView(0, 1, 2));

        if (track != null)
        {
            // The notification returned below has no large icon. The cover is added later by
            // re-posting from this same builder.
            getCoverImageFromGlideAsync(track.getCoverUrl(), notificationBuilder);
        }

        return notificationBuilder.build();
    }


    private NotificationCompat.Action generateAction(int icon, String title, String intentAction, boolean useIntent) {
        if (useIntent == true)
        {
            // All actions share request code 1 and differ only in their intent action. Since the
            // action counts when PendingIntents are compared, each button still gets its own
            // PendingIntent.
            final Intent intent = new Intent(audioService, AudioService.class);
            intent.setAction(intentAction);

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getService(audioService, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            }
            else {
                pendingIntent = PendingIntent.getService(audioService, 1, intent, 0);
            }

            return new NotificationCompat.Action.Builder(icon, title, pendingIntent).build();
        }

        return new NotificationCompat.Action.Builder(icon, title, null).build();
    }

    private void getCoverImageFromGlideAsync(final String imagePath, final NotificationCompat.Builder builder) {
        final NotificationCompat.Builder notificationBuilder = builder;
        // The counter is incremented before the load starts, so this request's number is always
        // the newest at the moment it is issued.
        final int generation = ++coverRequestGeneration;

        Glide.with(audioService).asBitmap().load(imagePath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // This drops stale images. For example, if request 4 is still loading when another
                // request or hide raises the counter to 5, the bitmap for 4 is discarded.
                if (generation != coverRequestGeneration) {
                    return;
                }
                notificationBuilder.setLargeIcon(bitmap);
                // Re-posting uses notify rather than startForeground. The builder still holds the
                // ongoing flag, texts and actions from when it was built.
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            }

        });
    }

    public void hide()
    {
        isNotificationActive = false;
        // Invalidates any cover load still in flight so it cannot bring the notification back
        // after hiding.
        coverRequestGeneration++;
        audioService.stopForeground(true);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    public void showNotification(MediaSessionCompat.Token mediaSessionToken, AudioService.AudioServiceState audioState)
    {
        // The contents come from the service's current state. The audioState parameter only
        // decides the foreground handling below.
        Notification notif = buildNotification(mediaSessionToken, audioService.getData(), audioService.getActiveIndex(), audioService.isPlaying());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // From Android 12, starting foreground from the background can throw
            // ForegroundServiceStartNotAllowedException. It is swallowed so that the state
            // handling below still runs.
            try {
                audioService.startForeground(NOTIFICATION_ID, notif, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            }
            catch (ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException)
            {
                // Starting a foreground service is not always allowed.
                // Make sure we don't crash here.
            }
        }
        else {
            audioService.startForeground(NOTIFICATION_ID, notif);
        }

        // PAUSED keeps the notification visible but takes the service out of the foreground.
        // STOPPED removes it and bumps the generation, just like hide. Any other state leaves the
        // service in the foreground.
        if (audioState == AudioService.AudioServiceState.PAUSED) {
            audioService.stopForeground(false);
        } else if (audioState == AudioService.AudioServiceState.STOPPED) {
            isNotificationActive = false;
            coverRequestGeneration++;
            audioService.stopForeground(true);
        }
    }
}
