/*
 * Binds a history song row: a LinearLayout root holding a frame container, a cover image, a
 * metadata layout, and artist and title text views. inflate builds the views from the row layout
 * and hands the root to bind. bind resolves the children by ID one at a time and takes the root
 * itself as layoutHistory. It throws a NullPointerException naming the first child it cannot find.
 * layoutHistory and getRoot return the same object.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemHistorySongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found by ID. Its absence is the first thing bind reports.
   */
  @NonNull
  public final FrameLayout framelayoutLocaltrackitemContainer;

  /**
   * Library song recycler item artwork
   */
  @NonNull
  public final ImageView imageviewLibrarysongitemCover;

  /**
   * Same object as rootView. bind sets it by casting the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout layoutHistory;

  /**
   * Library track metadata layout
   */
  @NonNull
  public final LinearLayout recyclerItemLibraryTrackMetadataLayout;

  /**
   * Library song recycler item artist name
   */
  @NonNull
  public final TextView textviewLibrarysongitemArtist;

  /**
   * Library song recycler item track title
   */
  @NonNull
  public final TextView textviewLibrarysongitemTitle;

  /**
   * Private, so every instance comes from bind with all six views resolved.
   */
  private RecyclerItemHistorySongBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutLocaltrackitemContainer,
      @NonNull ImageView imageviewLibrarysongitemCover, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout recyclerItemLibraryTrackMetadataLayout,
      @NonNull TextView textviewLibrarysongitemArtist,
      @NonNull TextView textviewLibrarysongitemTitle) {
    this.rootView = rootView;
    this.framelayoutLocaltrackitemContainer = framelayoutLocaltrackitemContainer;
    this.imageviewLibrarysongitemCover = imageviewLibrarysongitemCover;
    this.layoutHistory = layoutHistory;
    this.recyclerItemLibraryTrackMetadataLayout = recyclerItemLibraryTrackMetadataLayout;
    this.textviewLibrarysongitemArtist = textviewLibrarysongitemArtist;
    this.textviewLibrarysongitemTitle = textviewLibrarysongitemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHistorySongBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHistorySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. The row is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_history_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHistorySongBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run container, cover, metadata layout, artist, title. If the cover and the artist
      // are both missing, id stops at imageview_librarysongitem_cover and only that ID is
      // reported.
      id = R.id.framelayout_localtrackitem_container;
      FrameLayout framelayoutLocaltrackitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutLocaltrackitemContainer == null) {
        break missingId;
      }

      id = R.id.imageview_librarysongitem_cover;
      ImageView imageviewLibrarysongitemCover = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibrarysongitemCover == null) {
        break missingId;
      }

      // The root cast sits between the lookups. If the container or cover is missing, the
      // missing-view error comes first; otherwise a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining three lookups run.
      LinearLayout layoutHistory = (LinearLayout) rootView;

      id = R.id.recycler_item_library_track_metadata_layout;
      // The metadata layout is looked up like the other children; only layoutHistory comes from
      // the root.
      LinearLayout recyclerItemLibraryTrackMetadataLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemLibraryTrackMetadataLayout == null) {
        break missingId;
      }

      id = R.id.textview_librarysongitem_artist;
      TextView textviewLibrarysongitemArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewLibrarysongitemArtist == null) {
        break missingId;
      }

      id = R.id.textview_librarysongitem_title;
      TextView textviewLibrarysongitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLibrarysongitemTitle == null) {
        break missingId;
      }

      // The root is cast again here, but the cast at layoutHistory has already confirmed its type,
      // so this cast cannot fail.
      return new RecyclerItemHistorySongBinding((LinearLayout) rootView,
          framelayoutLocaltrackitemContainer, imageviewLibrarysongitemCover, layoutHistory,
          recyclerItemLibraryTrackMetadataLayout, textviewLibrarysongitemArtist,
          textviewLibrarysongitemTitle);
    }
    // getResourceName gives package:type/entry text, e.g.
    // com.syveza.syveza_android_app:id/textview_librarysongitem_title when the title is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
