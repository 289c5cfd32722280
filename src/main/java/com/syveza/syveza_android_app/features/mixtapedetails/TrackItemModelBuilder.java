/*
 * Declares the chainable setters for a track row model: identity keys, layout, lifecycle and
 * visibility listeners, four text fields, a duration, five boolean flags and three click handlers.
 * Each method returns the builder so calls can be chained.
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
 * Builder for creating {@link TrackItemModel_} instances.
 */
public interface TrackItemModelBuilder {

    /**
     * These overloads use the androidx Nullable annotation, while the click listener setters below
     * use the JetBrains one imported at the top.
     */
    TrackItemModelBuilder id(@androidx.annotation.Nullable CharSequence id);

    TrackItemModelBuilder id(long key);

    TrackItemModelBuilder id(long key, long secondaryKey);

    TrackItemModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    TrackItemModelBuilder id(@androidx.annotation.Nullable CharSequence id1, long secondaryId1);

    TrackItemModelBuilder id(@androidx.annotation.Nullable Number... keys);

    TrackItemModelBuilder layout(@LayoutRes int layout);

    TrackItemModelBuilder onBind(OnModelBoundListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelBoundListener);

    TrackItemModelBuilder onUnbind(OnModelUnboundListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelUnboundListener);

    TrackItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelVisibilityStateChangedListener);

    TrackItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelVisibilityChangedListener);

    /**
     * Index, title and both artist values are strings marked not null; the mixtape artist and the
     * track artist are set separately.
     */
    TrackItemModelBuilder trackIndex(@NotNull String trackIndex);

    TrackItemModelBuilder trackTitle(@NotNull String trackTitle);

    TrackItemModelBuilder mixtapeArtist(@NotNull String mixtapeArtist);

    TrackItemModelBuilder trackArtist(@NotNull String trackArtist);

    /**
     * The duration is a plain int, and this interface states no unit for it.
     */
    TrackItemModelBuilder trackDuration(int trackDuration);

    /**
     * Each of the five boolean setters takes a single flag, and this interface sets no dependency
     * between them.
     */
    TrackItemModelBuilder hasVideo(boolean hasVideo);

    TrackItemModelBuilder isLicensed(boolean isLicensed);

    TrackItemModelBuilder isDownloaded(boolean isDownloaded);

    TrackItemModelBuilder isInLibrary(boolean isInLibrary);

    TrackItemModelBuilder navigatedFromLibrary(boolean navigatedFromLibrary);

    /**
     * Each click handler comes in two forms. One is an OnModelClickListener, which Epoxy calls
     * with the model, the holder, the clicked view and the position. The other is a plain
     * View.OnClickListener. Both forms are marked Nullable, so null can be passed.
     */
    TrackItemModelBuilder clickListener(@Nullable OnModelClickListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> clickListener);

    TrackItemModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    TrackItemModelBuilder menuClickListener(@Nullable OnModelClickListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> menuClickListener);

    TrackItemModelBuilder menuClickListener(@Nullable View.OnClickListener menuClickListener);

    TrackItemModelBuilder videoClickListener(@Nullable OnModelClickListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> videoClickListener);

    TrackItemModelBuilder videoClickListener(@Nullable View.OnClickListener videoClickListener);

    TrackItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

}
