/*
 * Declares the chainable configuration contract for the post-comment Epoxy model. Each method
 * returns the builder itself so calls can be strung together, and PostCommentModel_ in this
 * package implements every one by updating its own state and returning this.
 */
package com.syveza.syveza_android_app.features.video;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for the Epoxy model of the dummy post-comment box.
 */
public interface PostCommentModelBuilder {

  /**
   * The id overloads all set the model's stable Epoxy id from longs, character sequences or
   * numbers, which lets the adapter match this row across rebuilds.
   */
  PostCommentModelBuilder id(long id);

  PostCommentModelBuilder id(long id1, long id2);

  PostCommentModelBuilder id(@Nullable CharSequence id);

  PostCommentModelBuilder id(@Nullable CharSequence id, long id1);

  PostCommentModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... ids);

  PostCommentModelBuilder id(@Nullable Number... ids);

  PostCommentModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Lifecycle and visibility listeners are typed to PostCommentModel_ and its
   * PostCommentViewHolder, so callbacks receive the concrete model and holder without casts.
   */
  PostCommentModelBuilder onBind(
      OnModelBoundListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder>
          onModelBoundListener);

  PostCommentModelBuilder onUnbind(
      OnModelUnboundListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder>
          onModelUnboundListener);

  PostCommentModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder>
          onModelVisibilityChangedListener);

  PostCommentModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder>
          onModelVisibilityStateChangedListener);

  /**
   * Both overloads set the same click listener. The OnModelClickListener form also receives the
   * model and holder with the click, and either form may be given null to clear it.
   */
  PostCommentModelBuilder postCommentClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener postCommentClickListener);

  PostCommentModelBuilder postCommentClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> postCommentClickListener);

  PostCommentModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
