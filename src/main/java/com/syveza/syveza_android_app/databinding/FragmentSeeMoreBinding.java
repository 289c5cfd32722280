/*
 * Binds the see-more layout, whose root is a CoordinatorLayout, to its list and its
 * MaterialToolbar so callers reach both without further lookups. The no-parent inflate passes a
 * null parent and no attach, and the parent-taking inflate adds the view to the parent itself when
 * asked. Both end in bind, which fails fast if either view is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.syveza.syveza_android_app.R;

public final class FragmentSeeMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewSearchSeemore;

  @NonNull
  public final MaterialToolbar toolbarSearchSeemore;

  private FragmentSeeMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerviewSearchSeemore,
      @NonNull MaterialToolbar toolbarSearchSeemore) {
    this.rootView = rootView;
    this.recyclerviewSearchSeemore = recyclerviewSearchSeemore;
    this.toolbarSearchSeemore = toolbarSearchSeemore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here; the manual addView below is what attaches, and it needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recycler first, then toolbar, and id is set before each, so when both are
    // missing the error names recyclerview_search_seemore.
    missingId: {
      id = R.id.recyclerview_search_seemore;
      RecyclerView recyclerviewSearchSeemore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSearchSeemore == null) {
        break missingId;
      }

      id = R.id.toolbar_search_seemore;
      MaterialToolbar toolbarSearchSeemore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchSeemore == null) {
        break missingId;
      }

      return new FragmentSeeMoreBinding((CoordinatorLayout) rootView, recyclerviewSearchSeemore,
          toolbarSearchSeemore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
