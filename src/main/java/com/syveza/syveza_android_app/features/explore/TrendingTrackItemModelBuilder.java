/*
 * Lists the chained setters for a trending-track item model: id overloads, index, title, subtitle,
 * cover image URL, an Integer click callback, layout, listeners and a span-size override. Every
 * method returns the builder, so calls can be chained in any order.
 */
package com.syveza.syveza_android_app.features.explore;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface TrendingTrackItemModelBuilder {

  /**
   * The id overloads accept different key shapes for one model id, which Epoxy uses to match
   * models between builds.
   */
  TrendingTrackItemModelBuilder id(long id);

  TrendingTrackItemModelBuilder id(long id1, long id2);

  TrendingTrackItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  TrendingTrackItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  TrendingTrackItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys);

  TrendingTrackItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * The index is a nullable Integer, so an unset index stays separate from 0.
   */
  TrendingTrackItemModelBuilder index(@Nullable Integer index);

  TrendingTrackItemModelBuilder title(@Nullable String title);

  TrendingTrackItemModelBuilder subtitle(@Nullable String subtitle);

  TrendingTrackItemModelBuilder coverImageUrl(@Nullable String coverImageUrl);

  /**
   * The callback receives an Integer; the implementing model decides which value it passes.
   */
  TrendingTrackItemModelBuilder itemClickHandler(
      @Nullable Function1<? super Integer, Unit> itemClickHandler);

  TrendingTrackItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listeners are typed with the concrete model and its view holder, so a callback gets both
   * without a cast.
   */
  TrendingTrackItemModelBuilder onBind(
      OnModelBoundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelBoundListener);

  TrendingTrackItemModelBuilder onUnbind(
      OnModelUnboundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelUnboundListener);

  TrendingTrackItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelVisibilityStateChangedListener);

  TrendingTrackItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelVisibilityChangedListener);

  TrendingTrackItemModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
