/*
 * Declares the chainable setters for the video description row, and each one returns the builder
 * so calls can be joined. It covers the id forms, layout, the four lifecycle and visibility
 * listeners, span size and four nullable text fields.
 */
package com.syveza.syveza_android_app.features.video;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface VideoDescriptionModelBuilder {
  /**
   * The id overloads accept the row's key as numbers, text or a mix of the two.
   */
  VideoDescriptionModelBuilder id(long id);

  VideoDescriptionModelBuilder id(long id1, long id2);

  VideoDescriptionModelBuilder id(@Nullable CharSequence key);

  VideoDescriptionModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  VideoDescriptionModelBuilder id(@Nullable CharSequence key, long id);

  VideoDescriptionModelBuilder id(@Nullable Number... ids);

  VideoDescriptionModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types name VideoDescriptionModel_ and its holder, so callbacks receive the
   * concrete model rather than the builder.
   */
  VideoDescriptionModelBuilder onBind(
      OnModelBoundListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> listener);

  VideoDescriptionModelBuilder onUnbind(
      OnModelUnboundListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> listener);

  VideoDescriptionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> listener);

  VideoDescriptionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> listener);

  VideoDescriptionModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Each text field accepts null.
   */
  VideoDescriptionModelBuilder mixtapeArtist(@org.jetbrains.annotations.Nullable String mixtapeArtist);

  VideoDescriptionModelBuilder mixtapeTitle(@org.jetbrains.annotations.Nullable String mixtapeTitle);

  VideoDescriptionModelBuilder videoDescription(@org.jetbrains.annotations.Nullable String videoDescription);

  VideoDescriptionModelBuilder videoTitle(@org.jetbrains.annotations.Nullable String videoTitle);
}
