/*
 * Wraps one inflated recycler_item_roster_artist_list_item view, whose root is a ConstraintLayout
 * with a cover image and a title. inflate turns the layout resource into views and passes the root
 * to bind, which resolves the cover and then the title and builds the binding only when both
 * exist. The two child IDs are the same ones RecyclerItemSimilarArtistListItemBinding looks up in
 * its own layout, so code that fills an artist cell by these IDs works against either layout.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemRosterArtistListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView is the Material image view that can draw its content clipped to a shape; a
   * view with this ID of another class throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ShapeableImageView artistListItemCoverImageview;

  @NonNull
  public final TextView artistListItemTitleTextview;

  private RecyclerItemRosterArtistListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView artistListItemCoverImageview,
      @NonNull TextView artistListItemTitleTextview) {
    this.rootView = rootView;
    this.artistListItemCoverImageview = artistListItemCoverImageview;
    this.artistListItemTitleTextview = artistListItemTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRosterArtistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRosterArtistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching LayoutParams; attaching happens afterwards so the
    // item root is returned. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_roster_artist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRosterArtistListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // If the title is missing, the cover is found and then dropped, id holds
    // R.id.artist_list_item_title_textview, and the exception names that entry.
    missingId: {
      id = R.id.artist_list_item_cover_imageview;
      ShapeableImageView artistListItemCoverImageview = ViewBindings.findChildViewById(rootView, id);
      if (artistListItemCoverImageview == null) {
        break missingId;
      }

      id = R.id.artist_list_item_title_textview;
      TextView artistListItemTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (artistListItemTitleTextview == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new RecyclerItemRosterArtistListItemBinding((ConstraintLayout) rootView,
          artistListItemCoverImageview, artistListItemTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
