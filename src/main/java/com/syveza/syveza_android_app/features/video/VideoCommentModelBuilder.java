/*
 * Declares a chainable configuration contract for the video-comment Epoxy model, typed to
 * VideoCommentModel_ and its VideoCommentViewHolder. Besides the id, layout, listener and
 * span-size methods it shares with the post-comment builder, it sets a reply click listener, four
 * nullable text values and a child-comment flag. Each method returns the builder so calls chain.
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

public interface VideoCommentModelBuilder {

  VideoCommentModelBuilder id(long id);

  VideoCommentModelBuilder id(long id1, long id2);

  VideoCommentModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  VideoCommentModelBuilder id(@androidx.annotation.Nullable CharSequence id, long id1);

  VideoCommentModelBuilder id(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence... ids);

  VideoCommentModelBuilder id(@androidx.annotation.Nullable Number... ids);

  VideoCommentModelBuilder layout(@LayoutRes int layoutRes);

  VideoCommentModelBuilder onBind(
      OnModelBoundListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelBoundListener);

  VideoCommentModelBuilder onUnbind(
      OnModelUnboundListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelUnboundListener);

  VideoCommentModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelVisibilityChangedListener);

  VideoCommentModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelVisibilityStateChangedListener);

  /**
   * There are two overloads for the reply listener: the OnModelClickListener form also receives
   * the model and holder, and both accept null.
   */
  VideoCommentModelBuilder replyClickListener(@Nullable View.OnClickListener replyClickListener);

  VideoCommentModelBuilder replyClickListener(
      @Nullable OnModelClickListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> replyClickListener);

  VideoCommentModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The text setters take nullable strings, so callers may pass null for any of them.
   */
  VideoCommentModelBuilder displayName(@Nullable String displayName);

  VideoCommentModelBuilder userName(@Nullable String userName);

  VideoCommentModelBuilder userAvatar(@Nullable String userAvatar);

  VideoCommentModelBuilder commentBody(@Nullable String commentBody);

  /**
   * Takes a primitive boolean, so unlike the text values it cannot be null.
   */
  VideoCommentModelBuilder isChildComment(boolean isChildComment);
}
