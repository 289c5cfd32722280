/*
 * Gives typed access to a video list item built on a ConstraintLayout: a thumbnail container, the
 * thumbnail image and three text views. bind finds the five children by id in a fixed order.
 * layoutVideoItem is not looked up but taken from the root, so that field and getRoot() hold one
 * object. The first child not found ends binding with an exception naming it.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout framelayoutVideoThumbnailcontainer;

  @NonNull
  public final ImageView imageviewVideoThumbnail;

  /**
   * Same instance as rootView, so a listener or padding set through either one applies to both.
   */
  @NonNull
  public final ConstraintLayout layoutVideoItem;

  @NonNull
  public final TextView textviewVideoArtist;

  @NonNull
  public final TextView textviewVideoDuration;

  @NonNull
  public final TextView textviewVideothumbnailTitle;

  /**
   * Private; bind passes the root twice, as rootView and as layoutVideoItem.
   */
  private RecyclerItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout framelayoutVideoThumbnailcontainer,
      @NonNull ImageView imageviewVideoThumbnail, @NonNull ConstraintLayout layoutVideoItem,
      @NonNull TextView textviewVideoArtist, @NonNull TextView textviewVideoDuration,
      @NonNull TextView textviewVideothumbnailTitle) {
    this.rootView = rootView;
    this.framelayoutVideoThumbnailcontainer = framelayoutVideoThumbnailcontainer;
    this.imageviewVideoThumbnail = imageviewVideoThumbnail;
    this.layoutVideoItem = layoutVideoItem;
    this.textviewVideoArtist = textviewVideoArtist;
    this.textviewVideoDuration = textviewVideoDuration;
    this.textviewVideothumbnailTitle = textviewVideothumbnailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes addView throw. Otherwise parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.recycler_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first view not found. For example, a
    // missing thumbnail image leaves id as R.id.imageview_video_thumbnail, and the text lookups
    // are skipped.
    missingId: {
      id = R.id.framelayout_video_thumbnailcontainer;
      FrameLayout framelayoutVideoThumbnailcontainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutVideoThumbnailcontainer == null) {
        break missingId;
      }

      id = R.id.imageview_video_thumbnail;
      ImageView imageviewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVideoThumbnail == null) {
        break missingId;
      }

      // The root layout itself is the video item layout
      ConstraintLayout layoutVideoItem = (ConstraintLayout) rootView;

      // The root cast above runs before these text lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException before any missing text view could be reported.
      id = R.id.textview_video_artist;
      TextView textviewVideoArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideoArtist == null) {
        break missingId;
      }

      id = R.id.textview_video_duration;
      TextView textviewVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideoDuration == null) {
        break missingId;
      }

      id = R.id.textview_videothumbnail_title;
      TextView textviewVideothumbnailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideothumbnailTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the repeated root cast matches the one used
      // for layoutVideoItem.
      return new RecyclerItemVideoBinding((ConstraintLayout) rootView,
          framelayoutVideoThumbnailcontainer, imageviewVideoThumbnail, layoutVideoItem,
          textviewVideoArtist, textviewVideoDuration, textviewVideothumbnailTitle);
    }
    // Converts the id of the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
