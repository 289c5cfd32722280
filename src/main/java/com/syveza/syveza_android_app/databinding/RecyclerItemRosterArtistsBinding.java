/*
 * Wraps one inflated recycler_item_roster_artists view, whose root is a ConstraintLayout holding a
 * single EpoxyRecyclerView. inflate builds the tree and bind checks that the one child is present
 * before building the binding. The child ID is recycler_similar_artists, the same one
 * RecyclerItemSimilarArtistsBinding looks up in its own layout, so code that reaches the list by
 * that ID works with either layout.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemRosterArtistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EpoxyRecyclerView, the Epoxy library's RecyclerView, so its rows come from whatever Epoxy
   * models the caller sets on it.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerSimilarArtists;

  private RecyclerItemRosterArtistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerSimilarArtists) {
    this.rootView = rootView;
    this.recyclerSimilarArtists = recyclerSimilarArtists;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRosterArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRosterArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's LayoutParams; a null parent with
    // attachToParent true makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_roster_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRosterArtistsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // There is a single lookup, so when it breaks, id is always R.id.recycler_similar_artists and
    // the message names it.
    missingId: {
      id = R.id.recycler_similar_artists;
      EpoxyRecyclerView recyclerSimilarArtists = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSimilarArtists == null) {
        break missingId;
      }

      return new RecyclerItemRosterArtistsBinding((ConstraintLayout) rootView,
          recyclerSimilarArtists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
