/*
 * Holds typed references to the views of the fragment_singles_list layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view tree that already exists. bind looks up ten required children by id in a fixed order. It
 * builds the object only when every one is found; otherwise it throws an exception naming the
 * first id that is absent. The offline section is held as its own LayoutOfflineBinding rather than
 * as a plain view, so its inner views are reached through that nested object.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.syveza.syveza_android_app.R;

public final class FragmentSinglesListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final Chip chipSinglesAll;

  @NonNull
  public final Chip chipSinglesSpotlight;

  @NonNull
  public final ChipGroup chipgroupSinglesFilter;

  /**
   * A nested binding, not a view: bind builds it with LayoutOfflineBinding.bind from the view
   * found under the offline_view id.
   */
  @NonNull
  public final LayoutOfflineBinding offlineView;

  @NonNull
  public final RecyclerView recyclerviewSingles;

  @NonNull
  public final AppBarLayout singlesAppBar;

  @NonNull
  public final Toolbar singlesToolbar;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutSingles;

  @NonNull
  public final ViewSwitcher viewswitcherSingles;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private FragmentSinglesListBinding(@NonNull ConstraintLayout rootView, @NonNull AdView bannerAd,
      @NonNull Chip chipSinglesAll, @NonNull Chip chipSinglesSpotlight,
      @NonNull ChipGroup chipgroupSinglesFilter, @NonNull LayoutOfflineBinding offlineView,
      @NonNull RecyclerView recyclerviewSingles, @NonNull AppBarLayout singlesAppBar,
      @NonNull Toolbar singlesToolbar, @NonNull SwipeRefreshLayout swiperefreshlayoutSingles,
      @NonNull ViewSwitcher viewswitcherSingles) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.chipSinglesAll = chipSinglesAll;
    this.chipSinglesSpotlight = chipSinglesSpotlight;
    this.chipgroupSinglesFilter = chipgroupSinglesFilter;
    this.offlineView = offlineView;
    this.recyclerviewSingles = recyclerviewSingles;
    this.singlesAppBar = singlesAppBar;
    this.singlesToolbar = singlesToolbar;
    this.swiperefreshlayoutSingles = swiperefreshlayoutSingles;
    this.viewswitcherSingles = viewswitcherSingles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_singles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglesListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // Each step assigns id before its lookup and leaves this labeled block on the first null, so
    // the code after the block can read id to report the absent view. For example, if banner_ad is
    // found but chip_singles_all is not, the break leaves id at R.id.chip_singles_all, and later
    // ids are never looked up.
    missingId: {
      id = R.id.banner_ad;
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.chip_singles_all;
      Chip chipSinglesAll = ViewBindings.findChildViewById(rootView, id);
      if (chipSinglesAll == null) {
        break missingId;
      }

      id = R.id.chip_singles_spotlight;
      Chip chipSinglesSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (chipSinglesSpotlight == null) {
        break missingId;
      }

      id = R.id.chipgroup_singles_filter;
      ChipGroup chipgroupSinglesFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipgroupSinglesFilter == null) {
        break missingId;
      }

      id = R.id.offline_view;
      View offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding at once, before the remaining lookups run.
      LayoutOfflineBinding binding_offlineView = LayoutOfflineBinding.bind(offlineView);

      id = R.id.recyclerview_singles;
      RecyclerView recyclerviewSingles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSingles == null) {
        break missingId;
      }

      id = R.id.singles_app_bar;
      AppBarLayout singlesAppBar = ViewBindings.findChildViewById(rootView, id);
      if (singlesAppBar == null) {
        break missingId;
      }

      id = R.id.singles_toolbar;
      Toolbar singlesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (singlesToolbar == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_singles;
      SwipeRefreshLayout swiperefreshlayoutSingles = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayoutSingles == null) {
        break missingId;
      }

      id = R.id.viewswitcher_singles;
      ViewSwitcher viewswitcherSingles = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherSingles == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout; a root of any other type throws ClassCastException here.
      return new FragmentSinglesListBinding((ConstraintLayout) rootView, bannerAd, chipSinglesAll,
          chipSinglesSpotlight, chipgroupSinglesFilter, binding_offlineView, recyclerviewSingles,
          singlesAppBar, singlesToolbar, swiperefreshlayoutSingles, viewswitcherSingles);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/chip_singles_all rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
