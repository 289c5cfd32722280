/*
 * Binds the view_max_ad_mrec layout, which has a FrameLayout root holding an AdView and an
 * ImageView. inflate always goes through bind, which checks ad_view first and dismiss_ad second.
 * bind throws a NullPointerException naming whichever id is missing first, so both public fields
 * are set on every returned binding.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.syveza.syveza_android_app.R;

public final class ViewMaxAdMrecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView dismissAd;

  private ViewMaxAdMrecBinding(@NonNull FrameLayout rootView, @NonNull AdView adView,
      @NonNull ImageView dismissAd) {
    this.rootView = rootView;
    this.adView = adView;
    this.dismissAd = dismissAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaxAdMrecBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaxAdMrecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached from parent even when attachToParent is true. The manual
    // addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_max_ad_mrec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaxAdMrecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.dismiss_ad;
      ImageView dismissAd = ViewBindings.findChildViewById(rootView, id);
      if (dismissAd == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, or the cast throws ClassCastException.
      return new ViewMaxAdMrecBinding((FrameLayout) rootView, adView, dismissAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
