/*
 * Defines the chainable setters for a single artist row: optional bind, unbind and visibility
 * listeners, the row's artist data, an index, a click handler, and Epoxy's id, layout and span
 * settings. Every method returns the same builder type, so calls can be chained. The listener
 * types are tied to RosterArtistsListModel$RosterArtistListItemModel_ and its
 * RosterArtistListItemViewHolder.
 */
package com.syveza.syveza_android_app.features.labels;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public interface RosterArtistsListModel_RosterArtistListItemModelBuilder {
    /**
     * Listener setters are typed on the concrete item model class rather than on this interface,
     * so a listener receives that full model type back.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder onBind(
            OnModelBoundListener<RosterArtistsListModel$RosterArtistListItemModel_, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>
                    listener
    );

    RosterArtistsListModel_RosterArtistListItemModelBuilder onUnbind(
            OnModelUnboundListener<RosterArtistsListModel$RosterArtistListItemModel_, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>
                    listener
    );

    RosterArtistsListModel_RosterArtistListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RosterArtistsListModel$RosterArtistListItemModel_, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>
                    listener
    );

    RosterArtistsListModel_RosterArtistListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RosterArtistsListModel$RosterArtistListItemModel_, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>
                    listener
    );

    /**
     * @param artistId Identifier of the artist.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder artistId(@Nullable Integer artistId);

    /**
     * @param artistUserName The user name of the artist.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder artistUserName(@Nullable String artistUserName);

    /**
     * The image URL and the display name are plain nullable strings, and nothing here checks their
     * format.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder artistImageUrl(@Nullable String artistImageUrl);

    RosterArtistsListModel_RosterArtistListItemModelBuilder artistDisplayName(@Nullable String artistDisplayName);

    /**
     * Both index and artistId are boxed Integer values, so null is a valid input that is distinct
     * from 0.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder index(@Nullable Integer index);

    /**
     * The handler is a Kotlin Function2 that receives an Integer and the clicked View and returns
     * Unit. It may be null.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder itemClickHandler(@Nullable Function2<? super Integer, ? super View, Unit> itemClickHandler);

    /**
     * These overloads set Epoxy's stable identity for the row. Two of them take several keys or
     * numbers as varargs.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder id(long id);

    RosterArtistsListModel_RosterArtistListItemModelBuilder id(long id1, long id2);

    RosterArtistsListModel_RosterArtistListItemModelBuilder id(@Nullable CharSequence key);

    RosterArtistsListModel_RosterArtistListItemModelBuilder id(@Nullable CharSequence key, long id);

    RosterArtistsListModel_RosterArtistListItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    RosterArtistsListModel_RosterArtistListItemModelBuilder id(@Nullable Number... ids);

    RosterArtistsListModel_RosterArtistListItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Lets the row use a span size other than its default in a grid. A null callback is accepted.
     */
    RosterArtistsListModel_RosterArtistListItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
