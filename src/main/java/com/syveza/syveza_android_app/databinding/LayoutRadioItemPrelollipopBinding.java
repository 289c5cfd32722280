/*
 * Gives typed access to the cover, background image and title of a radio item whose root is a
 * RelativeLayout rather than a card. It looks up the same three ids as the card-based radio item
 * layout, so the fields have matching names. inflate builds the tree, and bind checks each child
 * in turn, throwing on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class LayoutRadioItemPrelollipopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView stationBgImage;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so bind is the only way in, and it has already null-checked each
   * view.
   */
  private LayoutRadioItemPrelollipopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cover, @NonNull ImageView stationBgImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.stationBgImage = stationBgImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioItemPrelollipopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRadioItemPrelollipopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params. A
    // true attachToParent then calls addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_radio_item_prelollipop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioItemPrelollipopBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: cover, then background, then title. The exception names whichever
    // id was last assigned before the failed lookup.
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

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new LayoutRadioItemPrelollipopBinding((RelativeLayout) rootView, cover, stationBgImage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
