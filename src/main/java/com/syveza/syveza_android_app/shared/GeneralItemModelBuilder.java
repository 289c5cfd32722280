/*
 * Declares the chainable setters a caller uses to configure the standard-size general item model,
 * where each one returns the builder so calls can be chained. Its click and lifecycle listener
 * types are tied to GeneralItemModel_ and its GeneralViewHolder, so callbacks receive that exact
 * model and holder type. Besides the id, span size and layout options from the Epoxy base model,
 * it exposes the row's text, image, item id, click handling, a last-item flag, a divider inset and
 * four lifecycle listeners.
 */
package com.syveza.syveza_android_app.shared;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface GeneralItemModelBuilder {
  /**
   * The id overloads offer several ways to give the row a stable id: a number, a pair of numbers,
   * or one or more keys.
   */
  GeneralItemModelBuilder id(long id);

  GeneralItemModelBuilder id(long id1, long id2);

  GeneralItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  GeneralItemModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  GeneralItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  GeneralItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

  GeneralItemModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  GeneralItemModelBuilder layout(@LayoutRes int layoutRes);

  GeneralItemModelBuilder primaryText(@Nullable String primaryText);

  GeneralItemModelBuilder secondaryText(@Nullable String secondaryText);

  GeneralItemModelBuilder imageUrl(@Nullable String imageUrl);

  GeneralItemModelBuilder itemId(@Nullable String itemId);

  /**
   * There are two ways to set a click listener. The typed form gives the callback the model and
   * its view holder, while the other takes a plain View listener.
   */
  GeneralItemModelBuilder clickListener(
      @Nullable OnModelClickListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> clickListener);

  GeneralItemModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  GeneralItemModelBuilder lastItem(boolean lastItem);

  GeneralItemModelBuilder dividerInset(int dividerInset);

  /**
   * Each lifecycle listener is optional, and the implementing model calls it from the matching
   * bind, unbind or visibility event.
   */
  GeneralItemModelBuilder onBind(
      OnModelBoundListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelBoundListener);

  GeneralItemModelBuilder onUnbind(
      OnModelUnboundListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelUnboundListener);

  GeneralItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelVisibilityStateChangedListener);

  GeneralItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelVisibilityChangedListener);
}
