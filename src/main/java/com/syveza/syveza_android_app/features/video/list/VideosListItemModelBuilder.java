package com.syveza.syveza_android_app.features.video.list;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.net.URI;

import org.jetbrains.annotations.Nullable;

/**
 * Chainable builder for one video row: title, publish time, duration, artist names, avatar and
 * thumbnail URIs, and three click listeners. Every row property accepts null.
 */
public interface VideosListItemModelBuilder {

  /**
   * Set a stable unique id for this model
   */
  VideosListItemModelBuilder id(long id);

  /**
   * Set a stable unique id for this model
   */
  VideosListItemModelBuilder id(long id, long id2);

  /**
   * Set a stable unique id for this model
   */
  VideosListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Set a stable unique id for this model
   */
  VideosListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * Set a stable unique id for this model
   */
  VideosListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... keys);

  /**
   * Set a stable unique id for this model
   */
  VideosListItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Register a listener to be called when a visibility state change event happens for a model.
   */
  VideosListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> listener);

  /**
   * Register a listener to be called when a visibility change event happens for a model.
   */
  VideosListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> listener);

  /**
   * Register a listener to be called when the model is bound.
   */
  VideosListItemModelBuilder onBind(
      OnModelBoundListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> listener);

  /**
   * Register a listener to be called when the model is unbound.
   */
  VideosListItemModelBuilder onUnbind(
      OnModelUnboundListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> listener);

  /**
   * Set the layout resource that the model represents.
   */
  VideosListItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Override the number of spans this model takes up in a grid layout.
   */
  VideosListItemModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  VideosListItemModelBuilder title(@Nullable String title);

  VideosListItemModelBuilder publishedAt(@Nullable String publishedAt);

  /**
   * Boxed Integer, so a missing duration can be passed as null rather than a number.
   */
  VideosListItemModelBuilder duration(@Nullable Integer duration);

  VideosListItemModelBuilder artistDisplayName(@Nullable String artistDisplayName);

  VideosListItemModelBuilder artistUserName(@Nullable String artistUserName);

  VideosListItemModelBuilder ownerAvatarUri(@Nullable URI ownerAvatarUri);

  VideosListItemModelBuilder thumbnailUri(@Nullable URI thumbnailUri);

  /**
   * Each click listener has two overloads. This one takes a plain View.OnClickListener, which
   * receives only the clicked view.
   */
  VideosListItemModelBuilder videoClickListener(@Nullable View.OnClickListener videoClickListener);

  /**
   * The OnModelClickListener form is also given the model and its view holder. Use it when the
   * handler needs the row's data.
   */
  VideosListItemModelBuilder videoClickListener(
      @Nullable OnModelClickListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> videoClickListener);

  /**
   * Same pair of overloads as videoClickListener, for the options control.
   */
  VideosListItemModelBuilder optionsClickListener(
      @Nullable View.OnClickListener optionsClickListener);

  VideosListItemModelBuilder optionsClickListener(
      @Nullable OnModelClickListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> optionsClickListener);

  /**
   * Same pair of overloads as videoClickListener, for the artist avatar.
   */
  VideosListItemModelBuilder avatarClickListener(@Nullable View.OnClickListener avatarClickListener);

  VideosListItemModelBuilder avatarClickListener(
      @Nullable OnModelClickListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> avatarClickListener);
}
