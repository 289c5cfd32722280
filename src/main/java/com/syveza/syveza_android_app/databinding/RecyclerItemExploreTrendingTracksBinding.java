/*
 * Holds the views of a trending-tracks section: the root ConstraintLayout, a title text view, a
 * frame layout and an EpoxyRecyclerView for the nested list. inflate creates the view tree from
 * the section layout and hands it to bind. bind looks each child up by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The constraintLayout field
 * and getRoot return the same root object.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemExploreTrendingTracksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, so this field needs no lookup or
   * null check.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView exploreTrendingTracksListTitleTextview;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Found by ID like the other children. bind only locates it and sets nothing on it.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerTrendingTracks;

  private RecyclerItemExploreTrendingTracksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView exploreTrendingTracksListTitleTextview,
      @NonNull FrameLayout frameLayout, @NonNull EpoxyRecyclerView recyclerTrendingTracks) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.exploreTrendingTracksListTitleTextview = exploreTrendingTracksListTitleTextview;
    this.frameLayout = frameLayout;
    this.recyclerTrendingTracks = recyclerTrendingTracks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemExploreTrendingTracksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemExploreTrendingTracksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching the root. Attaching happens only through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_explore_trending_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemExploreTrendingTracksBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing child view.
    int id;
    missingId: {
      // The root stands in for constraintLayout, so this step cannot break out of the block. If
      // the root is not a ConstraintLayout, the cast throws ClassCastException before any child
      // lookup runs.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run title, frameLayout, recycler. For example, if the frame and the list are both
      // absent, id stops at R.id.frameLayout and only that ID is reported.
      id = R.id.explore_trending_tracks_list_title_textview;
      TextView exploreTrendingTracksListTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (exploreTrendingTracksListTitleTextview == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recycler_trending_tracks;
      EpoxyRecyclerView recyclerTrendingTracks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrendingTracks == null) {
        break missingId;
      }

      // rootView and constraintLayout receive the same object, so either reference reaches the
      // section root.
      return new RecyclerItemExploreTrendingTracksBinding((ConstraintLayout) rootView,
          constraintLayout, exploreTrendingTracksListTitleTextview, frameLayout,
          recyclerTrendingTracks);
    }
    // The message carries the full resource name, such as
    // com.syveza.syveza_android_app:id/recycler_trending_tracks, which is clearer than the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
