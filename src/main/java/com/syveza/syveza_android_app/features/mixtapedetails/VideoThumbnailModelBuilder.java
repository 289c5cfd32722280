/*
 * Declares the fluent setters for a video thumbnail row model: the Epoxy id, layout and span
 * options, the thumbnail URL, title and view count, a click listener, and the lifecycle listeners.
 * Each method returns the builder, so calls can chain. The click listener has two overloads, a
 * plain View listener and a model-aware listener typed to VideoThumbnailModel_ and its holder.
 */
package com.syveza.syveza_android_app.features.mixtapedetails;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A Builder interface to ease constructing the a model in a fluent style.
 */
public interface VideoThumbnailModelBuilder {
    /**
     * The id overloads give the model an identity that Epoxy uses to match rows across updates.
     * Usually one overload is called per model, and ids must be unique within a controller.
     */
    VideoThumbnailModelBuilder id(long id);

    VideoThumbnailModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    VideoThumbnailModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            long id);

    VideoThumbnailModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    VideoThumbnailModelBuilder id(@androidx.annotation.Nullable Number... ids);

    VideoThumbnailModelBuilder id(long id, long id2);

    VideoThumbnailModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    VideoThumbnailModelBuilder layout(@LayoutRes int layoutRes);

    VideoThumbnailModelBuilder numOfViews(int numOfViews);

    VideoThumbnailModelBuilder thumbnailUrl(@NotNull String thumbnailUrl);

    VideoThumbnailModelBuilder videoTitle(@NotNull String videoTitle);

    /**
     * clicklistener is overloaded on two unrelated interface types. A bare null argument is
     * therefore ambiguous and does not compile unless it is cast to one of the two types.
     */
    VideoThumbnailModelBuilder clicklistener(
            @Nullable
            View.OnClickListener clickListener);

    VideoThumbnailModelBuilder clicklistener(
            @Nullable
            OnModelClickListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> clickListener);

    /**
     * The lifecycle listeners are typed to VideoThumbnailModel_ and VideoThumbnailViewHolder, so
     * callbacks receive that exact model and holder.
     */
    VideoThumbnailModelBuilder onBind(
            OnModelBoundListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> listener
    );

    VideoThumbnailModelBuilder onUnbind(
            OnModelUnboundListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> listener
    );

    VideoThumbnailModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> listener
    );

    VideoThumbnailModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> listener
    );
}
