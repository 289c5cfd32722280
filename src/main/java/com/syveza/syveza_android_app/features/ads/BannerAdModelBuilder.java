/*
 * Declares the chained setters for a banner ad list item; each call returns the builder so
 * settings can be strung together, and BannerAdModel_ implements them by returning itself.
 */
package com.syveza.syveza_android_app.features.ads;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * A builder interface to generate {@link BannerAdModel_}.
 */
public interface BannerAdModelBuilder {
  /**
   * Sets the ad unit ID the banner is requested with; the parameter is marked non-null.
   */
  BannerAdModelBuilder adUnitId(@NotNull String adUnitId);

  /**
   * The id overloads give the model its identity from a string key, a key plus a number, several
   * keys, or numbers; Epoxy matches items with equal ids across list rebuilds.
   */
  BannerAdModelBuilder id(@Nullable CharSequence key);

  BannerAdModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  BannerAdModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyValuePairs);

  BannerAdModelBuilder id(@Nullable Number... ids);

  BannerAdModelBuilder id(long id);

  BannerAdModelBuilder id(long id, long secondaryId);

  BannerAdModelBuilder layout(@LayoutRes int arg0);

  /**
   * Listener types name BannerAdModel_ and its BannerAdViewHolder, so callbacks receive the
   * concrete model and the holder that is bound.
   */
  BannerAdModelBuilder onBind(
      OnModelBoundListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener);

  BannerAdModelBuilder onUnbind(
      OnModelUnboundListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener);

  BannerAdModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener);

  BannerAdModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener);

  /**
   * Lets the caller supply a callback for the item's span size; null is allowed.
   */
  BannerAdModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Stores a non-null keyword string on the model; equals and hashCode in BannerAdModel_ compare
   * it by value.
   */
  BannerAdModelBuilder userDataKeywords(@NotNull String userDataKeywords);
}
