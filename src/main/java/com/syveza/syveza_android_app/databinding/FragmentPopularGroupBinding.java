/*
 * Looks up the popular group screen's RecyclerView and Toolbar under a CoordinatorLayout root and
 * holds them as fields. inflate builds the layout and then calls bind, which checks that both ids
 * exist and throws if either is missing.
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

public final class FragmentPopularGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewPopulargroup;

  @NonNull
  public final Toolbar toolbarPopulargroup;

  private FragmentPopularGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerviewPopulargroup, @NonNull Toolbar toolbarPopulargroup) {
    this.rootView = rootView;
    this.recyclerviewPopulargroup = recyclerviewPopulargroup;
    this.toolbarPopulargroup = toolbarPopulargroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so binding runs the same way in
    // both cases. attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_popular_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of the block therefore leaves id
    // naming the first view not found, which the code after the block reports.
    missingId: {
      id = R.id.recyclerview_populargroup;
      RecyclerView recyclerviewPopulargroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPopulargroup == null) {
        break missingId;
      }

      id = R.id.toolbar_populargroup;
      Toolbar toolbarPopulargroup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPopulargroup == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new FragmentPopularGroupBinding((CoordinatorLayout) rootView, recyclerviewPopulargroup,
          toolbarPopulargroup);
    }
    // Converts the missing id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
