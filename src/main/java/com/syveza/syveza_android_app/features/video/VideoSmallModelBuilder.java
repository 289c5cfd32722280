/*
 * Lists the chained setters for a small video list model, VideoSmallModel_, which reuses
 * VideoModel.VideoViewHolder as its holder type and offers the same video fields as the full-size
 * model.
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

public interface VideoSmallModelBuilder {
  VideoSmallModelBuilder id(long id);

  VideoSmallModelBuilder id(long id1, long id2);

  VideoSmallModelBuilder id(CharSequence key);

  VideoSmallModelBuilder id(CharSequence key, long id);

  VideoSmallModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Each setter returns the builder, so calls can be chained on one expression.
   */
  VideoSmallModelBuilder id(Number... ids);

  VideoSmallModelBuilder layout(@LayoutRes int layoutRes);

  VideoSmallModelBuilder lastItem(boolean lastItem);

  VideoSmallModelBuilder videoTitle(@Nullable String videoTitle);

  VideoSmallModelBuilder videoArtist(@Nullable String videoArtist);

  VideoSmallModelBuilder videoThumbnail(@Nullable String videoThumbnail);

  VideoSmallModelBuilder videoDuration(@Nullable Float videoDuration);

  VideoSmallModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * The model-aware click overload takes listeners typed with VideoSmallModel_, so listeners
   * written for the full-size model do not fit here.
   */
  VideoSmallModelBuilder clickListener(
      @Nullable OnModelClickListener<VideoSmallModel_, VideoModel.VideoViewHolder> clickListener);

  VideoSmallModelBuilder onBind(
      OnModelBoundListener<VideoSmallModel_, VideoModel.VideoViewHolder> onModelBoundListener);

  VideoSmallModelBuilder onUnbind(
      OnModelUnboundListener<VideoSmallModel_, VideoModel.VideoViewHolder> onModelUnboundListener);

  VideoSmallModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoSmallModel_, VideoModel.VideoViewHolder> onModelVisibilityStateChangedListener);

  VideoSmallModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoSmallModel_, VideoModel.VideoViewHolder> onModelVisibilityChangedListener);

  /**
   * A null callback is allowed, as the annotation marks.
   */
  VideoSmallModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
