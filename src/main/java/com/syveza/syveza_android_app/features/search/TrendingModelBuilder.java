/*
 * Declares the chainable configuration calls for a trending search item model: its text, click
 * handling, layout, span size, identity and lifecycle callbacks. TrendingModel_ implements them.
 */
package com.syveza.syveza_android_app.features.search;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Builder for {@link TrendingModel_}; every setter returns the builder to continue configuring the model.
 */
public interface TrendingModelBuilder {
  TrendingModelBuilder text(@Nullable String p__text);

  TrendingModelBuilder clickListener(@Nullable View.OnClickListener p__clickListener);

  /**
   * This is the model-aware click variant. TrendingModel_ stores null as no listener and otherwise
   * wraps the callback, so it receives the model and holder along with the clicked view.
   */
  TrendingModelBuilder clickListener(
      @Nullable
      OnModelClickListener<TrendingModel_, TrendingModel.TrendingViewHolder> p__clickListener);

  TrendingModelBuilder layout(@LayoutRes int p_layout);

  TrendingModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Every id overload feeds the base EpoxyModel identity, which the controller uses to match
   * models across builds. Keys and numbers can be combined when one value alone is not unique.
   */
  TrendingModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  TrendingModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  TrendingModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  TrendingModelBuilder id(long id);

  TrendingModelBuilder id(long id1, long id2);

  TrendingModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * These are the lifecycle hooks. In TrendingModel_ each of these setters counts as a model
   * change, and only whether a hook is set, not which one, affects equality.
   */
  TrendingModelBuilder onBind(
      OnModelBoundListener<TrendingModel_, TrendingModel.TrendingViewHolder> listener);

  TrendingModelBuilder onUnbind(
      OnModelUnboundListener<TrendingModel_, TrendingModel.TrendingViewHolder> listener);

  TrendingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrendingModel_, TrendingModel.TrendingViewHolder> listener);

  TrendingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TrendingModel_, TrendingModel.TrendingViewHolder> listener);
}
