/*
 * Wraps one inflated recycler_item_similar_artist_list_item view, whose root is a ConstraintLayout
 * with a cover image and a title. The inflate overloads build the tree from the layout resource
 * and pass it to bind. bind resolves the cover and then the title and builds the binding only when
 * both exist. The child IDs match those of RecyclerItemRosterArtistListItemBinding, so one piece
 * of fill code can target either cell layout by ID.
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

public final class RecyclerItemSimilarArtistListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView artistListItemCoverImageview;

  @NonNull
  public final TextView artistListItemTitleTextview;

  private RecyclerItemSimilarArtistListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static RecyclerItemSimilarArtistListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSimilarArtistListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves the root's LayoutParams; attaching is a separate step so the
    // returned view is the cell root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_item_similar_artist_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSimilarArtistListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // If the cover is absent, id stays R.id.artist_list_item_cover_imageview and the title is
    // never looked up. A cover that is not a ShapeableImageView throws ClassCastException at its
    // assignment rather than reaching the throw below.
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

      // The root is cast to ConstraintLayout only after both lookups pass, so a root of another
      // type fails here.
      return new RecyclerItemSimilarArtistListItemBinding((ConstraintLayout) rootView,
          artistListItemCoverImageview, artistListItemTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
