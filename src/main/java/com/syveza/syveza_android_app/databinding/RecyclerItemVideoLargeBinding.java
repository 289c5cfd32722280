/*
 * Gives typed access to the large video item: a RelativeLayout root holding a thumbnail container,
 * an avatar, a menu icon, the thumbnail image and three text views. inflate creates the layout and
 * passes its root to bind. bind checks seven ids in a fixed order, stops at the first one not
 * found and throws an exception naming it. Otherwise bind returns one instance holding all seven
 * children. Several of its id names match those in the smaller video item, but each bind searches
 * only the root it is given.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemVideoLargeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(), typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintlayoutVideothumbnailContainer;

  /**
   * Typed as ShapeableImageView so callers can use its shape methods without casting. A view with
   * this id of another type fails the lookup with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageviewArtistdetailsAvatar;

  @NonNull
  public final ImageView imageviewVideoMenu;

  @NonNull
  public final ImageView imageviewVideoThumbnail;

  @NonNull
  public final TextView textviewVideoArtist;

  @NonNull
  public final TextView textviewVideoDuration;

  @NonNull
  public final TextView textviewVideothumbnailTitle;

  /**
   * Only bind constructs this, and only after all seven lookups returned non-null.
   */
  private RecyclerItemVideoLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintlayoutVideothumbnailContainer,
      @NonNull ShapeableImageView imageviewArtistdetailsAvatar,
      @NonNull ImageView imageviewVideoMenu, @NonNull ImageView imageviewVideoThumbnail,
      @NonNull TextView textviewVideoArtist, @NonNull TextView textviewVideoDuration,
      @NonNull TextView textviewVideothumbnailTitle) {
    this.rootView = rootView;
    this.constraintlayoutVideothumbnailContainer = constraintlayoutVideothumbnailContainer;
    this.imageviewArtistdetailsAvatar = imageviewArtistdetailsAvatar;
    this.imageviewVideoMenu = imageviewVideoMenu;
    this.imageviewVideoThumbnail = imageviewVideoThumbnail;
    this.textviewVideoArtist = textviewVideoArtist;
    this.textviewVideoDuration = textviewVideoDuration;
    this.textviewVideothumbnailTitle = textviewVideothumbnailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_video_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a break reports the first missing view in this order. For
    // example, if the container, avatar and menu are found but the thumbnail is not, id is
    // R.id.imageview_video_thumbnail and the three text lookups are skipped.
    missingId: {
      id = R.id.constraintlayout_videothumbnail_container;
      ConstraintLayout constraintlayoutVideothumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutVideothumbnailContainer == null) {
        break missingId;
      }

      id = R.id.imageview_artistdetails_avatar;
      ShapeableImageView imageviewArtistdetailsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArtistdetailsAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_video_menu;
      ImageView imageviewVideoMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVideoMenu == null) {
        break missingId;
      }

      // Uses the same id name as the smaller video item, so it resolves to the same R.id value.
      // The search stays within this layout's root.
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

      // Reached only after all seven lookups succeeded; the root cast fails if the layout's root
      // is not a RelativeLayout.
      return new RecyclerItemVideoLargeBinding((RelativeLayout) rootView,
          constraintlayoutVideothumbnailContainer, imageviewArtistdetailsAvatar,
          imageviewVideoMenu, imageviewVideoThumbnail, textviewVideoArtist, textviewVideoDuration,
          textviewVideothumbnailTitle);
    }
    // Turns the id left by the failed step into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
