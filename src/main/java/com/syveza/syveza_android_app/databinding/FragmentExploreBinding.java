/*
 * inflate inflates fragment_explore against the parent without attaching, adds it itself when
 * asked, and passes the root to bind. bind looks up five children by id in a fixed order. The
 * included offline layout is found as a plain view and bound at once through
 * LayoutOfflineBinding.bind. The first missing id ends the search with a NullPointerException
 * naming it, and the root must be a LinearLayout for the final cast.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

/**
 * Binds fragment_explore, whose root is a LinearLayout. The included offline layout is held as
 * its own binding, not as a raw view.
 */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout exploreSwipeRefreshLayout;

  /**
   * Built from the include's root view, so its fields refer to views inside that include.
   */
  @NonNull
  public final LayoutOfflineBinding offlineView;

  @NonNull
  public final EpoxyRecyclerView recyclerExplore;

  @NonNull
  public final Toolbar toolbarExplore;

  @NonNull
  public final ViewFlipper viewswitcherExplore;

  private FragmentExploreBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout exploreSwipeRefreshLayout,
      @NonNull LayoutOfflineBinding offlineView, @NonNull EpoxyRecyclerView recyclerExplore,
      @NonNull Toolbar toolbarExplore, @NonNull ViewFlipper viewswitcherExplore) {
    this.rootView = rootView;
    this.exploreSwipeRefreshLayout = exploreSwipeRefreshLayout;
    this.offlineView = offlineView;
    this.recyclerExplore = recyclerExplore;
    this.toolbarExplore = toolbarExplore;
    this.viewswitcherExplore = viewswitcherExplore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.explore_swipe_refresh_layout;
      SwipeRefreshLayout exploreSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.offline_view;
      // Any view type is accepted here; the include's own children are looked up by
      // LayoutOfflineBinding.bind.
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // Any exception from LayoutOfflineBinding.bind leaves this method directly, not through the
      // missingId break, so recycler_explore and the later ids are not checked.
      LayoutOfflineBinding binding_offlineView = LayoutOfflineBinding.bind(offlineView);

      id = R.id.recycler_explore;
      EpoxyRecyclerView recyclerExplore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExplore == null) {
        break missingId;
      }

      id = R.id.toolbar_explore;
      Toolbar toolbarExplore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExplore == null) {
        break missingId;
      }

      id = R.id.viewswitcher_explore;
      ViewFlipper viewswitcherExplore = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherExplore == null) {
        break missingId;
      }

      return new FragmentExploreBinding((LinearLayout) rootView, exploreSwipeRefreshLayout,
          binding_offlineView, recyclerExplore, toolbarExplore, viewswitcherExplore);
    }
    // Reached only by a break. The order of the checks above decides which id is named when
    // several are missing, starting with explore_swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
