/*
 * Inflates fragment_library and keeps typed references to its app bar, toolbar, tabs, pager and
 * new-playlist button. The inflate overloads inflate unattached, add the root to the parent when
 * asked, then call bind. bind checks the five ids in a fixed order and stops at the first one that
 * is absent, so the error names only that view. The binding is built only when all five exist.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.syveza.syveza_android_app.R;

/**
 * Binds fragment_library, whose root is a CoordinatorLayout: app bar, toolbar, tabs, the pager of
 * library pages and the new-playlist button.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * getRoot returns this as a CoordinatorLayout, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLibrary;

  @NonNull
  public final FloatingActionButton fabPlaylistsNewplaylist;

  @NonNull
  public final TabLayout tablayoutLibrary;

  @NonNull
  public final Toolbar toolbarLibrary;

  @NonNull
  public final ViewPager viewpagerLibrary;

  private FragmentLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLibrary, @NonNull FloatingActionButton fabPlaylistsNewplaylist,
      @NonNull TabLayout tablayoutLibrary, @NonNull Toolbar toolbarLibrary,
      @NonNull ViewPager viewpagerLibrary) {
    this.rootView = rootView;
    this.appbarLibrary = appbarLibrary;
    this.fabPlaylistsNewplaylist = fabPlaylistsNewplaylist;
    this.tablayoutLibrary = tablayoutLibrary;
    this.toolbarLibrary = toolbarLibrary;
    this.viewpagerLibrary = viewpagerLibrary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root whichever parent
    // is given.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.appbar_library;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so views nested inside the app bar or other containers are still found.
      AppBarLayout appbarLibrary = ViewBindings.findChildViewById(rootView, id);
      if (appbarLibrary == null) {
        break missingId;
      }

      id = R.id.fab_playlists_newplaylist;
      FloatingActionButton fabPlaylistsNewplaylist = ViewBindings.findChildViewById(rootView, id);
      if (fabPlaylistsNewplaylist == null) {
        break missingId;
      }

      id = R.id.tablayout_library;
      TabLayout tablayoutLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutLibrary == null) {
        break missingId;
      }

      // Example: if both the toolbar and the pager are absent, the toolbar check runs first. The
      // error then names toolbar_library, and the pager is never looked up.
      id = R.id.toolbar_library;
      Toolbar toolbarLibrary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLibrary == null) {
        break missingId;
      }

      id = R.id.viewpager_library;
      ViewPager viewpagerLibrary = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLibrary == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout assumes bind got this layout's root; a different view throws
      // ClassCastException here.
      return new FragmentLibraryBinding((CoordinatorLayout) rootView, appbarLibrary,
          fabPlaylistsNewplaylist, tablayoutLibrary, toolbarLibrary, viewpagerLibrary);
    }
    // getResourceName gives the full package:id/name form of the id left set by the check that
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
