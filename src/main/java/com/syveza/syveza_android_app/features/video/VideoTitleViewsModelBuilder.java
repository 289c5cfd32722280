/*
 * Declares the chainable builder for VideoTitleViewsModel_: each method sets one property, id,
 * layout, span callback or lifecycle listener and returns the builder. The listener methods are
 * typed to VideoTitleViewsModel_ and its VideoTitleViewsViewHolder, so callbacks receive that
 * concrete model and holder.
 */
package com.syveza.syveza_android_app.features.video;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public abstract interface VideoTitleViewsModelBuilder
{
  /**
   * The id overloads give the model the identity Epoxy uses in diffing. The variants accept one
   * long, two longs, a key alone, a key with a long, a key with more keys, or a list of numbers.
   */
  public abstract VideoTitleViewsModelBuilder id(long paramLong);
  
  public abstract VideoTitleViewsModelBuilder id(long paramLong1, long paramLong2);
  
  public abstract VideoTitleViewsModelBuilder id(@Nullable CharSequence paramCharSequence);
  
  public abstract VideoTitleViewsModelBuilder id(@Nullable CharSequence paramCharSequence, long paramLong);
  
  public abstract VideoTitleViewsModelBuilder id(@Nullable CharSequence paramCharSequence, @Nullable CharSequence... paramVarArgs);
  
  public abstract VideoTitleViewsModelBuilder id(@Nullable Number... paramVarArgs);
  
  /**
   * Sets a layout resource in place of the model's default layout.
   */
  public abstract VideoTitleViewsModelBuilder layout(@LayoutRes int paramInt);
  
  /**
   * The four string properties, mixtapeArtist, mixtapeTitle, videoTitle and videoViews, all accept
   * null.
   */
  public abstract VideoTitleViewsModelBuilder mixtapeArtist(@org.jetbrains.annotations.Nullable String paramString);
  
  public abstract VideoTitleViewsModelBuilder mixtapeTitle(@org.jetbrains.annotations.Nullable String paramString);
  
  /**
   * The bound, unbound and visibility listener methods take the concrete model and holder types
   * rather than plain EpoxyModel types.
   */
  public abstract VideoTitleViewsModelBuilder onBind(OnModelBoundListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> paramOnModelBoundListener);
  
  public abstract VideoTitleViewsModelBuilder onUnbind(OnModelUnboundListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> paramOnModelUnboundListener);
  
  public abstract VideoTitleViewsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> paramOnModelVisibilityChangedListener);
  
  public abstract VideoTitleViewsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> paramOnModelVisibilityStateChangedListener);
  
  /**
   * The span size callback may be null.
   */
  public abstract VideoTitleViewsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback paramSpanSizeOverrideCallback);
  
  public abstract VideoTitleViewsModelBuilder videoTitle(@org.jetbrains.annotations.Nullable String paramString);
  
  public abstract VideoTitleViewsModelBuilder videoViews(@org.jetbrains.annotations.Nullable String paramString);
}
