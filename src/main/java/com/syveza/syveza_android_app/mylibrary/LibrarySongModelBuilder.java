package com.syveza.syveza_android_app.mylibrary;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * Builder methods for {@link com.syveza.syveza_android_app.mylibrary.LibrarySongModel_}.
 * Every setter returns the builder so calls can be chained.
 */
public interface LibrarySongModelBuilder {

    /** Listener called after the model has been bound to a view. */
    LibrarySongModelBuilder onBind(
                OnModelBoundListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener);

    /** Listener called after the model has been unbound from its view. */
    LibrarySongModelBuilder onUnbind(OnModelUnboundListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener);

    /** Listener called when the visibility state of the bound view changes. */
    LibrarySongModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener);

    /** Listener called when the visible part of the bound view changes. */
    LibrarySongModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener);

    /** Layout resource used for this model's view. */
    LibrarySongModelBuilder layout(@LayoutRes int layoutRes);

    /** set a stable id for this model */
    LibrarySongModelBuilder id(long id);

    /** set a stable id for this model */
    LibrarySongModelBuilder id(@androidx.annotation.Nullable Number... ids);

    /** set a stable id for this model */
    LibrarySongModelBuilder id(long key1, long key2);

    /** set a stable id for this model */
    LibrarySongModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    /** set a stable id for this model */
    LibrarySongModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

    /** set a stable id for this model */
    LibrarySongModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... value);

    /** Sets a custom span size override callback.*/
    LibrarySongModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Song id. Equality compares it directly, so a different id makes the model count as changed.
     */
    LibrarySongModelBuilder songId(int songId);

    /**
     * May be null. A null cover URL is equal only to another null.
     */
    LibrarySongModelBuilder songCoverUrl(@Nullable String songCoverUrl);

    LibrarySongModelBuilder songTitle(@Nullable String songTitle);

    LibrarySongModelBuilder songArtist(@Nullable String songArtist);

    /**
     * This flag is part of equals and hashCode, so toggling it makes the model count as changed.
     */
    LibrarySongModelBuilder showDownloadProgress(boolean showDownloadProgress);

    LibrarySongModelBuilder showAsSelected(boolean showAsSelected);

    /**
     * Stored as given; null clears the click listener.
     */
    LibrarySongModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

    /**
     * The callback also receives the model and its holder. Null clears the listener instead of
     * wrapping it.
     */
    LibrarySongModelBuilder clickListener(@Nullable OnModelClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> clickListener);

    /**
     * Stored as given; null clears the long-click listener.
     */
    LibrarySongModelBuilder onLongClickListener(@Nullable View.OnLongClickListener listener);

    LibrarySongModelBuilder onLongClickListener(@Nullable OnModelLongClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener);

    /**
     * Same rules as clickListener: stored as given, and null clears it.
     */
    LibrarySongModelBuilder menuClickListener(@Nullable View.OnClickListener menuClickListener);

    /**
     * Wrapped like the model-aware click listener; null clears it.
     */
    LibrarySongModelBuilder menuClickListener(@Nullable OnModelClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> menuClickListener);

    LibrarySongModelBuilder stopDownloadClickListener(
        @Nullable View.OnClickListener stopDownloadClickListener);

    /**
     * Null clears the listener; any other value is wrapped before it is stored.
     */
    LibrarySongModelBuilder stopDownloadClickListener(
        @Nullable OnModelClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> stopDownloadClickListener);
}
