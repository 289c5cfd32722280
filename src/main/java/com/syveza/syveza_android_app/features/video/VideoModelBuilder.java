/*
 * Defines the chained-builder contract for the VideoModel_ row. Every method returns
 * VideoModelBuilder so calls can be linked inside an Epoxy controller. It covers ids, title,
 * artist, duration, thumbnail, last-item flag, layout, lifecycle and visibility listeners, click
 * handling and span size.
 */
package com.syveza.syveza_android_app.features.video;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface VideoModelBuilder {
  /**
   * The id forms are alternatives; calling any one of them sets the row's id.
   */
  VideoModelBuilder id(@androidx.annotation.Nullable Number... ids);

  VideoModelBuilder id(long id);

  VideoModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  VideoModelBuilder id(long id1, long id2);

  VideoModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  VideoModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  VideoModelBuilder videoTitle(@Nullable String videoTitle);

  VideoModelBuilder videoArtist(@Nullable String videoArtist);

  /**
   * A boxed Float, so null is an accepted duration.
   */
  VideoModelBuilder videoDuration(@Nullable Float videoDuration);

  /**
   * A primitive boolean, so unlike the other row fields it cannot be null.
   */
  VideoModelBuilder lastItem(boolean lastItem);

  VideoModelBuilder videoThumbnail(@Nullable String videoThumbnail);

  VideoModelBuilder layout(@LayoutRes int layoutRes);

  VideoModelBuilder onBind(
      OnModelBoundListener<VideoModel_, VideoModel.VideoViewHolder> onModelBoundListener);

  VideoModelBuilder onUnbind(
      OnModelUnboundListener<VideoModel_, VideoModel.VideoViewHolder> onModelUnboundListener);

  VideoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoModel_, VideoModel.VideoViewHolder> onModelVisibilityStateChangedListener);

  VideoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoModel_, VideoModel.VideoViewHolder> onModelVisibilityChangedListener);

  /**
   * Epoxy's model-aware click listener, typed to this row's model and holder; the overload below
   * accepts a plain View listener instead.
   */
  VideoModelBuilder clickListener(
      @Nullable OnModelClickListener<VideoModel_, VideoModel.VideoViewHolder> clickListener);

  VideoModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The callback decides how many grid spans the row takes; null is accepted.
   */
  VideoModelBuilder spanSizeOverride(@androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
