/*
 * Binds the playlists list layout, R.layout.fragment_playlists, whose root is a LinearLayout, to
 * final fields for a native ad container, a progress bar, a RecyclerView and a ViewSwitcher. Both
 * inflate overloads end in bind. bind resolves the four ids in declared order and builds the
 * binding only if every view exists, otherwise it throws with the first absent id.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class FragmentPlaylistsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final ProgressBar progressbarPlaylists;

  @NonNull
  public final RecyclerView recyclerPlaylists;

  /**
   * A ViewSwitcher holds at most two children, and this field gives access to that switcher, not
   * to its children.
   */
  @NonNull
  public final ViewSwitcher viewswitcherPlaylists;

  /**
   * Only bind calls this, and only once all four views are non-null.
   */
  private FragmentPlaylistsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nativeAdContainer, @NonNull ProgressBar progressbarPlaylists,
      @NonNull RecyclerView recyclerPlaylists, @NonNull ViewSwitcher viewswitcherPlaylists) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
    this.progressbarPlaylists = progressbarPlaylists;
    this.recyclerPlaylists = recyclerPlaylists;
    this.viewswitcherPlaylists = viewswitcherPlaylists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root. When attachToParent
    // is set, the root is added to the parent in the next step.
    View root = inflater.inflate(R.layout.fragment_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits through break on the first null lookup, leaving id set to that
    // lookup. For example, a tree lacking native_ad_container fails on the very first check and is
    // reported under that name.
    missingId: {
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progressbar_playlists;
      ProgressBar progressbarPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPlaylists == null) {
        break missingId;
      }

      id = R.id.recycler_playlists;
      RecyclerView recyclerPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaylists == null) {
        break missingId;
      }

      id = R.id.viewswitcher_playlists;
      ViewSwitcher viewswitcherPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherPlaylists == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new FragmentPlaylistsBinding((LinearLayout) rootView, nativeAdContainer,
          progressbarPlaylists, recyclerPlaylists, viewswitcherPlaylists);
    }
    // The resource name of the failed id becomes part of the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
