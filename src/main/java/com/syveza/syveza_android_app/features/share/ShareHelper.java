/*
 * Opens the system share sheet for albums, mixtapes, songs, tracks and videos, building a
 * localized message with an optional short link. Every share goes through getShareIntent, which
 * wraps an ACTION_SEND text intent in a chooser. The chooser's callback PendingIntent targets
 * ShareBroadcastReceiver and carries the content type and item id. Once the user picks an app,
 * that receiver logs the analytics event with the chosen package.
 */
package com.syveza.syveza_android_app.features.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.reactiveandroid.Model;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.core.model.TrackSong;
import com.syveza.syveza_android_app.features.video.Video;
import com.syveza.syveza_android_app.model.mixtapes.Album;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;
import com.syveza.syveza_android_app.model.mixtapes.Song;
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape;
import com.syveza.syveza_android_app.model.persistent.PersistedSingle;
import com.syveza.syveza_android_app.model.persistent.PersistedTrack;
import com.syveza.syveza_android_app.player.IPersistedSong;
import com.syveza.syveza_android_app.player.IPlayerDataProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.Nullable;

public class ShareHelper {

  /**
   * Limits contentType parameters to the three string constants below, checked at lint time; the
   * annotation is not kept at runtime.
   */
  @StringDef({TRACK, ALBUM, VIDEO})
  @Retention(RetentionPolicy.SOURCE)
  public @interface ContentType {
  }

  public static final String TRACK = "track";
  public static final String ALBUM = "album";
  public static final String VIDEO = "video";

  private final Context appContext;
  private FirebaseAnalytics firebaseAnalytics;

  /**
   * The stored context builds the callback intent and is the only context shareVideo uses.
   */
  public ShareHelper(Context appContext) {
    this.appContext = appContext;
    this.firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
  }

  /**
   * The id travels as an int extra, and the receiver reads it back with a default of 0.
   */
  private Intent getShareIntent(String messageText, String title,
                                @ContentType String contentType, int id) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, messageText);

    Intent broadcastServiceIntent = new Intent(this.appContext, ShareBroadcastReceiver.class);
    broadcastServiceIntent.putExtra(ShareBroadcastReceiver.ANALYTICS_CONTENT_TYPE, contentType);
    broadcastServiceIntent.putExtra(ShareBroadcastReceiver.ANALYTICS_ITEM_ID, id);

    final PendingIntent pendingIntent;
    // Every call uses request code 0 and the same explicit intent, so all shares map to one
    // PendingIntent. Extras do not tell them apart; FLAG_UPDATE_CURRENT puts this call's in it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // Mutable, so that the chooser can fill in EXTRA_CHOSEN_COMPONENT (an immutable one drops it).
      pendingIntent = PendingIntent.getBroadcast(this.appContext, 0,
          broadcastServiceIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    } else {
      // Before R, FLAG_CANCEL_CURRENT drops the previous PendingIntent and makes a new one
      // carrying this call's extras.
      pendingIntent = PendingIntent.getBroadcast(this.appContext, 0,
          broadcastServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    // The chooser fires the IntentSender's broadcast after the user picks a target, adding the
    // chosen component to it.
    return Intent.createChooser(sendIntent,
        title, pendingIntent.getIntentSender());
  }

  private void logAnalyticsEvent(@ContentType String contentType, int id) {
    Bundle params = new Bundle();
    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
    params.putInt(FirebaseAnalytics.Param.ITEM_ID, id);
    this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
  }

  public void shareAlbum(final Context context, final Album album) {

    // The link is appended after a space only when present, so a missing short_url leaves just the
    // formatted message.
    String message = context.getString(R.string.share_mixtape_message, album.title);
    if (!TextUtils.isEmpty(album.short_url)) {
      message += " " + album.short_url;
    }
    context.startActivity(getShareIntent(message,
        context.getString(R.string.share_mixtape), ALBUM,
        album.id));
  }

  /**
   * Mixtapes are reported under the ALBUM content type, with the same chooser title as albums.
   */
  public void shareMixtape(final Activity activity, final Mixtape mixtape) {
    String message = activity.getString(R.string.share_mixtape_message, mixtape.title);
    if (!TextUtils.isEmpty(mixtape.short_url)) {
      message += " " + mixtape.short_url;
    }
    activity.startActivity(getShareIntent(message,
        activity.getString(R.string.share_mixtape), ALBUM,
        mixtape.id));
  }

  public void sharePersistedMixtape(final Activity activity, final PersistedMixtape mixtape) {
    String message = activity.getString(R.string.share_mixtape_message, mixtape.getTitle());
    // Converts to a Mixtape only to read its short link.
    if (!TextUtils.isEmpty(mixtape.toMixtape().short_url)) {
      message += " " + mixtape.toMixtape().short_url;
    }
    activity.startActivity(getShareIntent(message,
        activity.getString(R.string.share_mixtape), ALBUM,
        mixtape.getIdentifier()));
  }


  public void shareSong(final Context context, final Song song) {

    String message = context.getString(R.string.share_song_message, song.title, song.artist);
    // The link is taken from the song's album, not from the song.
    if (!TextUtils.isEmpty(song.album.short_url)) {
      message += " " + song.album.short_url;
    }
    context.startActivity(getShareIntent(message,
        context.getString(R.string.share_song), TRACK,
        song.id));
  }

  public void shareSongInfo(final Context context, final IPersistedSong song) {
    final String message = context.getString(R.string.share_song_message,
        song.getTitle(), song.getArtistText());
    context.startActivity(getShareIntent(message,
        context.getString(R.string.share_song), TRACK, song.getIdentifier()));
  }

  public void sharePersistedModel(final Context context, Model model) {
    String title;
    String subtitle;
    String shortUrl = null;
    int id;
    // Uses exact class comparison, so subclasses of either type fall to the last branch, and any
    // other model returns without sharing; only tracks add a short link, taken from their mixtape.
    if (model.getClass() == PersistedSingle.class) {
      final PersistedSingle single = (PersistedSingle) model;
      title = single.getTitle().toString();
      subtitle = single.getArtist().getDisplayName();
      id = single.getIdentifier();
    } else if (model.getClass() == PersistedTrack.class) {
      final PersistedTrack track = (PersistedTrack) model;
      title = track.getTitle();
      subtitle = track.getArtistText();
      shortUrl = track.getMixtape().toMixtape().short_url;
      id = track.getIdentifier();
    } else {
      return;
    }
    String message = context.getString(R.string.share_song_message,
        title, subtitle);
    if (!TextUtils.isEmpty(shortUrl)) {
      message += " " + shortUrl;
    }
    context.startActivity(getShareIntent(message,
        context.getString(R.string.share_song), TRACK, id));
  }

  /**
   * Tracks are shared with title and artist only, with no link; the TrackInfo overload below does
   * the same.
   */
  public void shareTrack(final Activity activity, final TrackSong track) {
    final String message = activity.getString(R.string.share_track_message,
        track.title, track.artistName);
    activity.startActivity(getShareIntent(message,
        activity.getString(R.string.share_track), TRACK, track.id));
  }

  public void shareTrack(final Activity activity, final IPlayerDataProvider.TrackInfo track) {
    final String message = activity.getString(R.string.share_track_message,
        track.getTitle(), track.getSubtitle());
    activity.startActivity(getShareIntent(message,
        activity.getString(R.string.share_track), TRACK, track.getId()));
  }

  public void shareVideo(@Nullable Video video) {
    // A null video is ignored; otherwise the message carries the video's share URL, and the
    // chooser is started from the stored context rather than a caller's.
    if (video != null) {
      final String message = appContext.getString(R.string.share_video_message, video.getTitle(),
          video.getShareUrl());
      appContext.startActivity(getShareIntent(message,
          appContext.getString(R.string.share_video), VIDEO, video.getId()));
    }
  }
}
