/*
 * Gives typed access to the five views of the charts layout: an app bar, a tab layout, a toolbar,
 * a pager and a view switcher under a ConstraintLayout root. The inflate overloads create the
 * layout and pass its root to bind. bind fetches each view by id and either returns a fully filled
 * binding or throws, naming the first id it could not find. Instances do not change once built.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.syveza.syveza_android_app.R;

public final class FragmentChartsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout chartsAppBar;

  @NonNull
  public final TabLayout chartsTabLayout;

  @NonNull
  public final MaterialToolbar chartsToolbar;

  @NonNull
  public final ViewPager chartsViewPager;

  @NonNull
  public final ViewSwitcher chartsViewSwitcher;

  /**
   * Only bind calls this, after confirming that all five views exist.
   */
  private FragmentChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout chartsAppBar, @NonNull TabLayout chartsTabLayout,
      @NonNull MaterialToolbar chartsToolbar, @NonNull ViewPager chartsViewPager,
      @NonNull ViewSwitcher chartsViewSwitcher) {
    this.rootView = rootView;
    this.chartsAppBar = chartsAppBar;
    this.chartsTabLayout = chartsTabLayout;
    this.chartsToolbar = chartsToolbar;
    this.chartsViewPager = chartsViewPager;
    this.chartsViewSwitcher = chartsViewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent, which is
    // the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_charts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, and id keeps the id of the current lookup so that a
      // break leaves it pointing at the view that was not found; for example, a layout lacking
      // only the pager breaks with charts_view_pager.
      id = R.id.charts_app_bar;
      AppBarLayout chartsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (chartsAppBar == null) {
        break missingId;
      }

      id = R.id.charts_tab_layout;
      TabLayout chartsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartsTabLayout == null) {
        break missingId;
      }

      id = R.id.charts_toolbar;
      MaterialToolbar chartsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chartsToolbar == null) {
        break missingId;
      }

      id = R.id.charts_view_pager;
      ViewPager chartsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chartsViewPager == null) {
        break missingId;
      }

      id = R.id.charts_view_switcher;
      ViewSwitcher chartsViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (chartsViewSwitcher == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root view has another
      // type.
      return new FragmentChartsBinding((ConstraintLayout) rootView, chartsAppBar, chartsTabLayout,
          chartsToolbar, chartsViewPager, chartsViewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
