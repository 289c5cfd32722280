/*
 * Maps the download track item layout, whose root is a LinearLayout, onto typed fields for the
 * artist name, the check image, the logo image and the song title. The inflate overloads produce
 * the view tree and pass it to bind. bind resolves the four children by id in a fixed order and
 * throws a NullPointerException naming the first id that is absent. The root is reachable only
 * through getRoot. After construction the binding just holds these final references.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class LayoutDownloadTrackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView songTitle;

  private LayoutDownloadTrackItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView artistName, @NonNull ImageView checkView, @NonNull ImageView imageLogo,
      @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.checkView = checkView;
    this.imageLogo = imageLogo;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching waits for the flag. Setting
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_download_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadTrackItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Children are searched under rootView in the order artist name, check view, logo, title. If
    // the logo and the title are both missing, the logo is reported.
    missingId: {
      id = R.id.artist_name;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.check_view;
      ImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout. It runs
      // only after every child has been found.
      return new LayoutDownloadTrackItemBinding((LinearLayout) rootView, artistName, checkView,
          imageLogo, songTitle);
    }
    // id still holds the id from the failed lookup, so the message names the absent view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
