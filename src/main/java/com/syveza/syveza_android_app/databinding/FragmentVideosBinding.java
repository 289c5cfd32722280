/*
 * Holds typed references to the views of the fragment_videos layout under a RelativeLayout root:
 * an app bar, a progress bar, an Epoxy list, a Material toolbar and a view switcher. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up these five children in a
 * fixed order and throws an exception naming the first id that is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syveza.syveza_android_app.R;

public final class FragmentVideosBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarVideos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EpoxyRecyclerView recyclerviewVideosList;

  @NonNull
  public final MaterialToolbar toolbarVideos;

  @NonNull
  public final ViewSwitcher viewswitcherVideos;

  /**
   * Private; bind calls it only after every lookup succeeded.
   */
  private FragmentVideosBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarVideos,
      @NonNull ProgressBar progressBar, @NonNull EpoxyRecyclerView recyclerviewVideosList,
      @NonNull MaterialToolbar toolbarVideos, @NonNull ViewSwitcher viewswitcherVideos) {
    this.rootView = rootView;
    this.appbarVideos = appbarVideos;
    this.progressBar = progressBar;
    this.recyclerviewVideosList = recyclerviewVideosList;
    this.toolbarVideos = toolbarVideos;
    this.viewswitcherVideos = viewswitcherVideos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and attachToParent true
    // requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // id is set before each lookup, and the first null breaks out of this labeled block with id
    // still naming that view. For example, if appbar_videos resolves but progressBar does not, the
    // message names the progressBar id, and the three later lookups are skipped.
    missingId: {
      id = R.id.appbar_videos;
      AppBarLayout appbarVideos = ViewBindings.findChildViewById(rootView, id);
      if (appbarVideos == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_videos_list;
      EpoxyRecyclerView recyclerviewVideosList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideosList == null) {
        break missingId;
      }

      id = R.id.toolbar_videos;
      MaterialToolbar toolbarVideos = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVideos == null) {
        break missingId;
      }

      id = R.id.viewswitcher_videos;
      ViewSwitcher viewswitcherVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherVideos == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new FragmentVideosBinding((RelativeLayout) rootView, appbarVideos, progressBar,
          recyclerviewVideosList, toolbarVideos, viewswitcherVideos);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
