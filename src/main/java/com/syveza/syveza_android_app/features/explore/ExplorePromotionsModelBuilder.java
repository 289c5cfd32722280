/*
 * Declares the chained configuration calls for the promotions model used on the explore screen,
 * and each call returns the builder so calls can be strung together. It covers the list of
 * promotions, a handler called with the tapped promotion, the model id in several key forms, the
 * layout, span sizing, and listeners for bind, unbind and visibility events. Those listeners are
 * typed to the concrete promotions model and its holder, so callbacks receive those types without
 * casts.
 */
package com.syveza.syveza_android_app.features.explore;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.model.Promotion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link ExplorePromotionsModel_} instances.
 */
public interface ExplorePromotionsModelBuilder {

  /**
   * The handler takes the promotion that was tapped and returns Unit, so a Kotlin lambda can be
   * passed directly; null is accepted.
   */
  ExplorePromotionsModelBuilder clickHandler(
      @Nullable Function1<? super Promotion, Unit> clickHandler);

  /**
   * Each id overload sets the model's id from a different form of key, such as a long, a pair of
   * longs, text, or a mix of text and numbers.
   */
  ExplorePromotionsModelBuilder id(long id);

  ExplorePromotionsModelBuilder id(long id1, long id2);

  ExplorePromotionsModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ExplorePromotionsModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long key2);

  ExplorePromotionsModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2);

  ExplorePromotionsModelBuilder id(@androidx.annotation.Nullable Number... ids);

  ExplorePromotionsModelBuilder layout(@LayoutRes int layoutRes);

  ExplorePromotionsModelBuilder onBind(
      OnModelBoundListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener);

  ExplorePromotionsModelBuilder onUnbind(
      OnModelUnboundListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener);

  ExplorePromotionsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener);

  ExplorePromotionsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener);

  /**
   * Accepts a nullable list of promotions to show.
   */
  ExplorePromotionsModelBuilder promotions(@Nullable List<Promotion> promotions);

  /**
   * The callback lets the model choose its own span size in a grid in place of the default span.
   */
  ExplorePromotionsModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
