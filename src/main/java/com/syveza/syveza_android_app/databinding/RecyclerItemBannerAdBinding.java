/*
 * Binds a banner ad row whose root is a ViewSwitcher containing an AdView. bind searches for the
 * ad view by id and throws if it is absent. The switcher is not searched, because it is the root
 * itself.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemBannerAdBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ViewSwitcher viewswitcherBannerad;

  private RecyclerItemBannerAdBinding(@NonNull ViewSwitcher rootView, @NonNull AdView adView,
      @NonNull ViewSwitcher viewswitcherBannerad) {
    this.rootView = rootView;
    this.adView = adView;
    this.viewswitcherBannerad = viewswitcherBannerad;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching, if asked, happens through addView below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBannerAdBinding bind(@NonNull View rootView) {
    int id = R.id.ad_view;
    AdView adView = ViewBindings.findChildViewById(rootView, id);
    // Only the ad view is required; a root without it fails here with its resource name in the
    // message.
    if (adView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root carries the switcher id, so it is taken by cast instead of a child search.
    // viewswitcherBannerad and getRoot therefore return the same object.
    ViewSwitcher viewswitcherBannerad = (ViewSwitcher) rootView;

    return new RecyclerItemBannerAdBinding((ViewSwitcher) rootView, adView, viewswitcherBannerad);
  }
}
