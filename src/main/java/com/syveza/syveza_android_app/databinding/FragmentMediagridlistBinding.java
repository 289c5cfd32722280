/*
 * Holds typed references to the views of the fragment_mediagridlist layout, so callers reach them
 * without doing their own lookups. Instances come only from bind, and both inflate overloads end
 * there: inflate builds the layout from the resource, then bind finds each required child under
 * the root and hands them all to the private constructor. If any of the six children is absent,
 * bind throws instead of returning, so every public field of a returned instance is set.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syveza.syveza_android_app.R;

public final class FragmentMediagridlistBinding implements ViewBinding {
  /**
   * Kept with the type that bind casts the root to, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarMediagrid;

  @NonNull
  public final AdView bannerAd;

  @NonNull
  public final RecyclerView recyclerviewMixtapes;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutMixtapes;

  @NonNull
  public final MaterialToolbar toolbarMediagrid;

  @NonNull
  public final ViewSwitcher viewswitcherBannerAd;

  private FragmentMediagridlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarMediagrid, @NonNull AdView bannerAd,
      @NonNull RecyclerView recyclerviewMixtapes,
      @NonNull SwipeRefreshLayout swiperefreshlayoutMixtapes,
      @NonNull MaterialToolbar toolbarMediagrid, @NonNull ViewSwitcher viewswitcherBannerAd) {
    this.rootView = rootView;
    this.appbarMediagrid = appbarMediagrid;
    this.bannerAd = bannerAd;
    this.recyclerviewMixtapes = recyclerviewMixtapes;
    this.swiperefreshlayoutMixtapes = swiperefreshlayoutMixtapes;
    this.toolbarMediagrid = toolbarMediagrid;
    this.viewswitcherBannerAd = viewswitcherBannerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediagridlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediagridlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still lets the inflater derive layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_mediagridlist, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView, so attaching
    // needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediagridlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in a fixed order, and the first null breaks out of this block past the
    // return. id then holds that view's id, so only the first absent view is reported even when
    // several are missing.
    missingId: {
      id = R.id.appbar_mediagrid;
      AppBarLayout appbarMediagrid = ViewBindings.findChildViewById(rootView, id);
      if (appbarMediagrid == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      AdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.recyclerview_mixtapes;
      RecyclerView recyclerviewMixtapes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMixtapes == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_mixtapes;
      SwipeRefreshLayout swiperefreshlayoutMixtapes = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayoutMixtapes == null) {
        break missingId;
      }

      id = R.id.toolbar_mediagrid;
      MaterialToolbar toolbarMediagrid = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMediagrid == null) {
        break missingId;
      }

      id = R.id.viewswitcher_banner_ad;
      ViewSwitcher viewswitcherBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherBannerAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentMediagridlistBinding((ConstraintLayout) rootView, appbarMediagrid, bannerAd,
          recyclerviewMixtapes, swiperefreshlayoutMixtapes, toolbarMediagrid,
          viewswitcherBannerAd);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.syveza.syveza_android_app:id/banner_ad" when the ad view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
