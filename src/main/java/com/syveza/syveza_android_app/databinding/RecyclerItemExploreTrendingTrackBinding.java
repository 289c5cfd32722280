/*
 * Wraps one trending-track row so callers reach its cover image and its two text views through
 * final fields, with no repeated lookups. Both inflate overloads build the view tree from the row
 * layout and pass its root to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one that is missing. bind can also be called on its own
 * for a row view that was inflated elsewhere.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemExploreTrendingTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView trendingTrackCoverImageview;

  @NonNull
  public final TextView trendingTrackSubtitleTextview;

  @NonNull
  public final TextView trendingTrackTitleTextview;

  private RecyclerItemExploreTrendingTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView trendingTrackCoverImageview,
      @NonNull TextView trendingTrackSubtitleTextview,
      @NonNull TextView trendingTrackTitleTextview) {
    this.rootView = rootView;
    this.trendingTrackCoverImageview = trendingTrackCoverImageview;
    this.trendingTrackSubtitleTextview = trendingTrackSubtitleTextview;
    this.trendingTrackTitleTextview = trendingTrackTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemExploreTrendingTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout_* attributes have nothing to resolve against
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemExploreTrendingTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it. Attaching is done by
    // the explicit addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.recycler_item_explore_trending_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemExploreTrendingTrackBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing child view.
    int id;
    // Lookups run cover, then subtitle, then title, and id keeps the last ID tried. If subtitle
    // and title are both absent, the break leaves id at trending_track_subtitle_textview, so only
    // that one is reported.
    missingId: {
      id = R.id.trending_track_cover_imageview;
      ImageView trendingTrackCoverImageview = ViewBindings.findChildViewById(rootView, id);
      if (trendingTrackCoverImageview == null) {
        break missingId;
      }

      id = R.id.trending_track_subtitle_textview;
      TextView trendingTrackSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (trendingTrackSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.trending_track_title_textview;
      TextView trendingTrackTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (trendingTrackTitleTextview == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type gets a
      // ClassCastException here rather than the missing-view error.
      return new RecyclerItemExploreTrendingTrackBinding((ConstraintLayout) rootView,
          trendingTrackCoverImageview, trendingTrackSubtitleTextview, trendingTrackTitleTextview);
    }
    // getResourceName gives the package:type/entry form, so a missing title yields a message
    // ending in com.syveza.syveza_android_app:id/trending_track_title_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
