package com.syveza.syveza_android_app.features.video.list;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Chainable builder for the videos section header row: every setter returns the builder. The id
 * overloads all set the stable id that tells this model apart from the others in the list.
 */
public interface VideosListHeaderModelBuilder {

  /**
   * Set a stable unique id for this model
   */
  VideosListHeaderModelBuilder id(long id);

  /**
   * Set a stable unique id for this model
   */
  VideosListHeaderModelBuilder id(long id, long id2);

  /**
   * Set a stable unique id for this model
   */
  VideosListHeaderModelBuilder id(@Nullable CharSequence key);

  /**
   * Set a stable unique id for this model
   */
  VideosListHeaderModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * Set a stable unique id for this model
   */
  VideosListHeaderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

  /**
   * Set a stable unique id for this model
   */
  VideosListHeaderModelBuilder id(@Nullable Number... ids);

  /**
   * Register a listener to be called when a visibility state change event happens for a model.
   */
  VideosListHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideosListHeaderModel_, VideosListHeaderModel.VideosListHeaderHolder>
          listener);

  /**
   * Register a listener to be called when a visibility change event happens for a model.
   */
  VideosListHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideosListHeaderModel_, VideosListHeaderModel.VideosListHeaderHolder>
          listener);

  /**
   * Register a listener to be called when the model is bound.
   */
  VideosListHeaderModelBuilder onBind(
      OnModelBoundListener<VideosListHeaderModel_, VideosListHeaderModel.VideosListHeaderHolder> listener);

  /**
   * Register a listener to be called when the model is unbound.
   */
  VideosListHeaderModelBuilder onUnbind(
      OnModelUnboundListener<VideosListHeaderModel_, VideosListHeaderModel.VideosListHeaderHolder> listener);

  /**
   * Set the layout resource that the model represents.
   */
  VideosListHeaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Override the number of spans this model takes up in a grid layout.
   */
  VideosListHeaderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Header text. It is declared not-null, but reset() on the model clears it back to null.
   */
  VideosListHeaderModelBuilder title(@NotNull String title);
}
