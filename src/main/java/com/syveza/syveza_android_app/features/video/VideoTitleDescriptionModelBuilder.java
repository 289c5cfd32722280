package com.syveza.syveza_android_app.features.video;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder for creating {@code com.syveza.syveza_android_app.features.video.VideoTitleDescriptionModel
 * VideoTitleDescriptionModel_} instances.
 */
public interface VideoTitleDescriptionModelBuilder {
  /**
   * The id lets the controller match this item across rebuilds. It should stay stable for the same
   * content and differ from the other models added with it.
   */
  VideoTitleDescriptionModelBuilder id(long id);

  VideoTitleDescriptionModelBuilder id(long id1, long id2);

  VideoTitleDescriptionModelBuilder id(@Nullable CharSequence id);

  /**
   * Several keys are folded into one id. The first key is required, and the remaining keys may be
   * empty.
   */
  VideoTitleDescriptionModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... ids);

  VideoTitleDescriptionModelBuilder id(@Nullable CharSequence id, long id2);

  VideoTitleDescriptionModelBuilder id(@Nullable Number... ids);

  /**
   * Replaces the default item layout for this model only.
   */
  VideoTitleDescriptionModelBuilder layout(@LayoutRes int layoutRes);

  VideoTitleDescriptionModelBuilder videoTitle(@org.jetbrains.annotations.Nullable String videoTitle);

  VideoTitleDescriptionModelBuilder videoDescription(@org.jetbrains.annotations.Nullable String videoDescription);

  VideoTitleDescriptionModelBuilder mixtapeArtist(@org.jetbrains.annotations.Nullable String mixtapeArtist);

  VideoTitleDescriptionModelBuilder mixtapeTitle(@org.jetbrains.annotations.Nullable String mixtapeTitle);

  /**
   * Set a {@link OnModelBoundListener} that will be called when the model is bound.
   */
  VideoTitleDescriptionModelBuilder onBind(
      OnModelBoundListener<VideoTitleDescriptionModel_, VideoTitleDescriptionModel.VideoTitleDescriptionViewHolder> listener);

  /**
   * Set a {@link OnModelUnboundListener} that will be called when the model is unbound.
   */
  VideoTitleDescriptionModelBuilder onUnbind(
      OnModelUnboundListener<VideoTitleDescriptionModel_, VideoTitleDescriptionModel.VideoTitleDescriptionViewHolder> listener);

  /**
   * Set a {@link OnModelVisibilityStateChangedListener} that will be called when the model's
   * visibility state changes.
   */
  VideoTitleDescriptionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoTitleDescriptionModel_, VideoTitleDescriptionModel.VideoTitleDescriptionViewHolder> listener);

  /**
   * Set a {@link OnModelVisibilityChangedListener} that will be called when the model's visibility
   * changes.
   */
  VideoTitleDescriptionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoTitleDescriptionModel_, VideoTitleDescriptionModel.VideoTitleDescriptionViewHolder> listener);

  /**
   * Set a {@link com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback} for this model to determine
   * the number of spans this model should take up in a grid layout.
   */
  VideoTitleDescriptionModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
