/*
 * Declares the chainable setter API for an Epoxy model that shows one artist entry. Every method
 * returns the builder, so an artist's id, layout, listeners and display data can be set in one
 * expression. Ids, layout, span size and lifecycle callbacks are standard Epoxy model settings.
 * The other setters carry the artist's data, a last-item flag and a Context. The methods are
 * implemented by the class named in the Javadoc.
 */
package com.syveza.syveza_android_app.features.search;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link ArtistModel_} instances.
 */
public interface ArtistModelBuilder {

    /**
     * The id overloads accept strings, longs or numbers, alone or combined, and turn them into the
     * model's single stable id, which Epoxy uses to match models across list updates.
     */
    ArtistModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ArtistModelBuilder id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... other);

    ArtistModelBuilder id(long id);

    ArtistModelBuilder id(long key, long other);

    ArtistModelBuilder id(@androidx.annotation.Nullable CharSequence key, long other);

    ArtistModelBuilder id(@androidx.annotation.Nullable Number... id);

    ArtistModelBuilder layout(@LayoutRes int res);

    ArtistModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * This form of the click listener gets the model and its view holder; the View.OnClickListener
     * form below gets only the clicked view.
     */
    ArtistModelBuilder clickListener(@androidx.annotation.Nullable OnModelClickListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener);

    ArtistModelBuilder clickListener(@Nullable View.OnClickListener listener);

    /**
     * The bind and unbind callbacks receive the model and the holder it is attached to or detached
     * from.
     */
    ArtistModelBuilder onBind(OnModelBoundListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener);

    ArtistModelBuilder onUnbind(OnModelUnboundListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener);

    /**
     * The two visibility callbacks report visibility state changes and changes in visible size,
     * respectively.
     */
    ArtistModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener);

    ArtistModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener);

    /**
     * Flags whether this entry is the final one in the list.
     */
    ArtistModelBuilder lastItem(boolean lastItem);

    ArtistModelBuilder artistId(int artistId);

    ArtistModelBuilder avatarUrl(@Nullable String avatarUrl);

    ArtistModelBuilder artistUsername(@Nullable String artistUsername);

    ArtistModelBuilder artistDisplayName(@Nullable String artistDisplayName);

    ArtistModelBuilder context(Context context);

}
