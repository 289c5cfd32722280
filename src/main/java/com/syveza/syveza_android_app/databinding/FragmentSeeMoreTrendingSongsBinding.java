/*
 * Holds the trending-songs see-more layout together with its RecyclerView and appcompat Toolbar,
 * both required. A binding is created through inflate, which always delegates to bind, or through
 * bind directly on a view inflated elsewhere. The constructor is private, so a binding exists only
 * once both views were found and the root was cast to CoordinatorLayout.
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

import com.syveza.syveza_android_app.R;

public final class FragmentSeeMoreTrendingSongsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTrendingSeemore;

  @NonNull
  public final Toolbar toolbarTrendingSeemore;

  private FragmentSeeMoreTrendingSongsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerviewTrendingSeemore, @NonNull Toolbar toolbarTrendingSeemore) {
    this.rootView = rootView;
    this.recyclerviewTrendingSeemore = recyclerviewTrendingSeemore;
    this.toolbarTrendingSeemore = toolbarTrendingSeemore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeMoreTrendingSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build the root's layout params from, and
    // the view stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeMoreTrendingSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_see_more_trending_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeMoreTrendingSongsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block with id still set to the view that was
    // missing, and the thrown NullPointerException then names that view.
    missingId: {
      id = R.id.recyclerview_trending_seemore;
      RecyclerView recyclerviewTrendingSeemore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTrendingSeemore == null) {
        break missingId;
      }

      id = R.id.toolbar_trending_seemore;
      Toolbar toolbarTrendingSeemore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrendingSeemore == null) {
        break missingId;
      }

      return new FragmentSeeMoreTrendingSongsBinding((CoordinatorLayout) rootView,
          recyclerviewTrendingSeemore, toolbarTrendingSeemore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
