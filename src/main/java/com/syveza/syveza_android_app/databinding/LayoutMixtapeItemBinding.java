/*
 * Gives typed access to the views of the mixtape item layout: artist, release date and title
 * texts, a square cover image and the info container. inflate creates the layout and hands its
 * root to bind, which looks up all five children by id. bind casts the root to RelativeLayout, so
 * the layout's root must stay that type. If any child is absent, bind throws an exception that
 * names only the first missing id, in the order artist, cover, mixtape_info, released_at, title.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.explore.SquareCoverImageView;

public final class LayoutMixtapeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artist;

  /**
   * The cover is the explore feature's SquareCoverImageView, so the layout must declare that exact
   * view class under the cover id.
   */
  @NonNull
  public final SquareCoverImageView cover;

  @NonNull
  public final LinearLayout mixtapeInfo;

  @NonNull
  public final TextView releasedAt;

  @NonNull
  public final TextView title;

  private LayoutMixtapeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView artist,
      @NonNull SquareCoverImageView cover, @NonNull LinearLayout mixtapeInfo,
      @NonNull TextView releasedAt, @NonNull TextView title) {
    this.rootView = rootView;
    this.artist = artist;
    this.cover = cover;
    this.mixtapeInfo = mixtapeInfo;
    this.releasedAt = releasedAt;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMixtapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMixtapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false here so that inflate returns the item's own root; attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.layout_mixtape_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMixtapeItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id pointing at the child that was
    // missing, and the exception after the block reports that child.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.cover;
      SquareCoverImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.mixtape_info;
      LinearLayout mixtapeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mixtapeInfo == null) {
        break missingId;
      }

      id = R.id.released_at;
      TextView releasedAt = ViewBindings.findChildViewById(rootView, id);
      if (releasedAt == null) {
        break missingId;
      }

      // Title is checked last, so if both title and artist are missing, the message reports only
      // artist.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMixtapeItemBinding((RelativeLayout) rootView, artist, cover, mixtapeInfo,
          releasedAt, title);
    }
    // getResourceName gives a name such as package:id/title instead of a bare integer, which makes
    // a mismatch between the layout and this class easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
