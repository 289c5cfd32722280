/*
 * Binds an explore promotions row, a ConstraintLayout root with a CarouselView, to typed fields.
 * inflate inflates the row unattached and defers to bind. bind looks up the carousel by id and
 * either returns the binding or throws when the carousel is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;
import com.synnapps.carouselview.CarouselView;

public final class RecyclerItemExplorePromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView explorePromotionsCarouselView;

  private RecyclerItemExplorePromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselView explorePromotionsCarouselView) {
    this.rootView = rootView;
    this.explorePromotionsCarouselView = explorePromotionsCarouselView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemExplorePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemExplorePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_explore_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemExplorePromotionsBinding bind(@NonNull View rootView) {
    int id = R.id.explore_promotions_carousel_view;
    CarouselView explorePromotionsCarouselView = ViewBindings.findChildViewById(rootView, id);
    if (explorePromotionsCarouselView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to ConstraintLayout, so a layout with another root type throws
    // ClassCastException here.
    return new RecyclerItemExplorePromotionsBinding((ConstraintLayout) rootView,
        explorePromotionsCarouselView);
  }
}
