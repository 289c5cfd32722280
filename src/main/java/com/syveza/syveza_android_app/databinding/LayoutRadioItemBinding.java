/*
 * Holds typed references to a radio item card's cover image, background image and title, found
 * once when bind runs. Either inflate overload builds the layout and passes the root to bind. bind
 * checks the three children in order and throws naming the first one that is absent; otherwise it
 * wraps them with the root card.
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

public final class LayoutRadioItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView stationBgImage;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance comes through bind with all three views already
   * found.
   */
  private LayoutRadioItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView cover,
      @NonNull ImageView stationBgImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.stationBgImage = stationBgImage;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the view happens separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a missing title, for example, yields an exception
    // naming the title resource.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.station_bg_image;
      ImageView stationBgImage = ViewBindings.findChildViewById(rootView, id);
      if (stationBgImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a MaterialCardView.
      return new LayoutRadioItemBinding((MaterialCardView) rootView, cover, stationBgImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
