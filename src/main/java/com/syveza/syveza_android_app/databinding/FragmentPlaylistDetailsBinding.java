/*
 * Binds the playlist details layout, R.layout.fragment_playlist_details, whose root is a
 * CoordinatorLayout, to typed final fields: an app bar, a floating action button, a RecyclerView
 * and a toolbar. inflate builds the tree and hands it to bind. bind checks the ids in order, then
 * calls the private constructor only when all of them are present; otherwise it throws with the
 * name of the first missing id.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syveza.syveza_android_app.R;

public final class FragmentPlaylistDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout, matching the cast applied in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarPlaylistdetails;

  @NonNull
  public final FloatingActionButton fabPlaylistdetailsPlay;

  @NonNull
  public final RecyclerView recyclerPlaylistdetails;

  /**
   * Declared as the androidx appcompat Toolbar, so a MaterialToolbar in the layout also satisfies
   * the lookup, because it extends that class.
   */
  @NonNull
  public final Toolbar toolbarPlaylistdetails;

  /**
   * Private, so the only route to an instance runs through the checks in bind.
   */
  private FragmentPlaylistDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarPlaylistdetails,
      @NonNull FloatingActionButton fabPlaylistdetailsPlay,
      @NonNull RecyclerView recyclerPlaylistdetails, @NonNull Toolbar toolbarPlaylistdetails) {
    this.rootView = rootView;
    this.appbarPlaylistdetails = appbarPlaylistdetails;
    this.fabPlaylistdetailsPlay = fabPlaylistdetailsPlay;
    this.recyclerPlaylistdetails = recyclerPlaylistdetails;
    this.toolbarPlaylistdetails = toolbarPlaylistdetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playlist_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id naming the failed lookup. For example, if recycler_playlistdetails is
    // absent, the appbar and fab lookups succeed, and the exception names
    // recycler_playlistdetails.
    missingId: {
      id = R.id.appbar_playlistdetails;
      AppBarLayout appbarPlaylistdetails = ViewBindings.findChildViewById(rootView, id);
      if (appbarPlaylistdetails == null) {
        break missingId;
      }

      id = R.id.fab_playlistdetails_play;
      FloatingActionButton fabPlaylistdetailsPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabPlaylistdetailsPlay == null) {
        break missingId;
      }

      id = R.id.recycler_playlistdetails;
      RecyclerView recyclerPlaylistdetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlaylistdetails == null) {
        break missingId;
      }

      id = R.id.toolbar_playlistdetails;
      Toolbar toolbarPlaylistdetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaylistdetails == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is checked only here, after all four children have been found.
      return new FragmentPlaylistDetailsBinding((CoordinatorLayout) rootView, appbarPlaylistdetails,
          fabPlaylistdetailsPlay, recyclerPlaylistdetails, toolbarPlaylistdetails);
    }
    // Resolves the numeric id to its resource name, so the error identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
