/*
 * Declares the chainable setup calls for a footer model, and each call returns the builder so
 * settings can be strung together. It offers only identity, layout, span-size and the bind, unbind
 * and visibility listener hooks, with no content setters, so the footer takes no per-item data
 * through this interface. Listeners are typed to SongkickFooter_ and its SongKickViewHolder.
 */
package com.syveza.syveza_android_app.features.artist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SongkickFooterBuilder {
    SongkickFooterBuilder id(long id);

    SongkickFooterBuilder id(long id1, long id2);

    SongkickFooterBuilder id(@Nullable CharSequence key);

    SongkickFooterBuilder id(@Nullable CharSequence key, long id);

    /**
     * Takes one required key followed by any number of further keys.
     */
    SongkickFooterBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    /**
     * Accepts any number of Number ids, or null.
     */
    SongkickFooterBuilder id(@Nullable Number... ids);

    SongkickFooterBuilder layout(@LayoutRes int layoutRes);

    SongkickFooterBuilder onBind(
            OnModelBoundListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelBoundListener);

    SongkickFooterBuilder onUnbind(
            OnModelUnboundListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelUnboundListener);

    SongkickFooterBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelVisibilityChangedListener);

    SongkickFooterBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelVisibilityStateChangedListener);

    SongkickFooterBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
