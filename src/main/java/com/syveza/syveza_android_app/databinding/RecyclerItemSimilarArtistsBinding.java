/*
 * Wraps one inflated recycler_item_similar_artists view, whose root is a ConstraintLayout holding
 * a single EpoxyRecyclerView. inflate builds the tree from the layout resource and bind checks
 * that the list is present before building the binding. The list uses the same
 * recycler_similar_artists ID as RecyclerItemRosterArtistsBinding, though each class inflates its
 * own layout.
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

public final class RecyclerItemSimilarArtistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerSimilarArtists;

  private RecyclerItemSimilarArtistsBinding(@NonNull ConstraintLayout rootView,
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
  public static RecyclerItemSimilarArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSimilarArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; attaching after inflation keeps the
    // return value as the item root, not the parent.
    View root = inflater.inflate(R.layout.recycler_item_similar_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSimilarArtistsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // With one lookup, a failure always reports R.id.recycler_similar_artists. A view with that ID
    // that is not an EpoxyRecyclerView throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.recycler_similar_artists;
      EpoxyRecyclerView recyclerSimilarArtists = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSimilarArtists == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the list is found, so a root of another type
      // throws ClassCastException here.
      return new RecyclerItemSimilarArtistsBinding((ConstraintLayout) rootView,
          recyclerSimilarArtists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
