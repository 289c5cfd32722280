/*
 * Binds a bottom-sheet layout with cancel, share-video and watch-video text views to typed fields.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class LayoutVideosBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewCancel;

  @NonNull
  public final TextView textviewShareVideo;

  @NonNull
  public final TextView textviewWatchVideo;

  private LayoutVideosBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewCancel, @NonNull TextView textviewShareVideo,
      @NonNull TextView textviewWatchVideo) {
    this.rootView = rootView;
    this.textviewCancel = textviewCancel;
    this.textviewShareVideo = textviewShareVideo;
    this.textviewWatchVideo = textviewWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideosBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideosBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and the view is added
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_videos_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideosBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that came back null. For
    // example, if share video is absent, the message names it and watch video is never searched.
    missingId: {
      id = R.id.textview_cancel;
      TextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancel == null) {
        break missingId;
      }

      id = R.id.textview_share_video;
      TextView textviewShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (textviewShareVideo == null) {
        break missingId;
      }

      id = R.id.textview_watch_video;
      TextView textviewWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (textviewWatchVideo == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new LayoutVideosBottomSheetBinding((LinearLayout) rootView, textviewCancel,
          textviewShareVideo, textviewWatchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
