/*
 * Binds the charts-list layout, whose ConstraintLayout root holds an Epoxy recycler view and a
 * view switcher. inflate creates the layout and forwards its root to bind. bind resolves both
 * views by id and throws, naming the id, if either is absent, so a returned binding always has
 * both.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class FragmentChartsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView chartsListRecyclerView;

  @NonNull
  public final ViewSwitcher chartsListViewSwitcher;

  /**
   * Reachable only through bind, which has null-checked both views.
   */
  private FragmentChartsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView chartsListRecyclerView,
      @NonNull ViewSwitcher chartsListViewSwitcher) {
    this.rootView = rootView;
    this.chartsListRecyclerView = chartsListRecyclerView;
    this.chartsListViewSwitcher = chartsListViewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own root comes back, then attaches it to parent
    // only on request; parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_charts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.charts_list_recycler_view;
      // The recycler is looked up first, so if neither view exists the error names
      // charts_list_recycler_view.
      EpoxyRecyclerView chartsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chartsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.charts_list_view_switcher;
      ViewSwitcher chartsListViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (chartsListViewSwitcher == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of whatever view bind receives.
      return new FragmentChartsListBinding((ConstraintLayout) rootView, chartsListRecyclerView,
          chartsListViewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
