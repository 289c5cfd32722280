/*
 * Holds typed references to the views of the small video list item: a card root with a thumbnail
 * image and two text views. Both inflate overloads end in bind, which looks up each child by ID
 * and passes the results to the private constructor. A binding only exists once every lookup has
 * succeeded, so all public fields are non-null. Callers get the card through getRoot and fill the
 * child views directly.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemVideoSmallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower MaterialCardView type
   * instead of plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageviewVideoThumbnail;

  @NonNull
  public final TextView textviewVideoArtist;

  @NonNull
  public final TextView textviewVideothumbnailTitle;

  private RecyclerItemVideoSmallBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewVideoThumbnail, @NonNull TextView textviewVideoArtist,
      @NonNull TextView textviewVideothumbnailTitle) {
    this.rootView = rootView;
    this.imageviewVideoThumbnail = imageviewVideoThumbnail;
    this.textviewVideoArtist = textviewVideoArtist;
    this.textviewVideothumbnailTitle = textviewVideothumbnailTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root-level layout attributes are not turned into
    // LayoutParams, and the card stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attachToParent is true, so it returns the inflated
    // card itself and not the parent; bind needs that card. The parent still supplies
    // LayoutParams. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_video_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the ID that failed in id. For
    // example, if the thumbnail is found but textview_video_artist is not, the error names
    // textview_video_artist and the title is never looked up.
    missingId: {
      id = R.id.imageview_video_thumbnail;
      ImageView imageviewVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.textview_video_artist;
      TextView textviewVideoArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideoArtist == null) {
        break missingId;
      }

      id = R.id.textview_videothumbnail_title;
      TextView textviewVideothumbnailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideothumbnailTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a MaterialCardView.
      return new RecyclerItemVideoSmallBinding((MaterialCardView) rootView,
          imageviewVideoThumbnail, textviewVideoArtist, textviewVideothumbnailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
