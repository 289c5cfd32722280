/*
 * A chainable setter contract for one artist row model in an Epoxy list, implemented by
 * LibraryArtistModel_. Each call returns the builder, so ids, listeners, artist data, context and
 * layout can be set in one expression before the model is added to a controller.
 */
package com.syveza.syveza_android_app.mylibrary;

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

public interface LibraryArtistModelBuilder {
    LibraryArtistModelBuilder id(long id);
    /**
     * Every id overload reduces to the model's single long id. The multi-part forms combine their
     * arguments, so pass the same parts on each build to keep the row's identity stable across
     * diffs.
     */
    LibraryArtistModelBuilder id(Number... ids);
    LibraryArtistModelBuilder id(long id1, long id2);
    LibraryArtistModelBuilder id(@Nullable CharSequence id);
    LibraryArtistModelBuilder id(@Nullable CharSequence id, long id2);
    LibraryArtistModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... otherIds);
    LibraryArtistModelBuilder onBind(OnModelBoundListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener);
    LibraryArtistModelBuilder onUnbind(OnModelUnboundListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener);
    LibraryArtistModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener);
    LibraryArtistModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener);
    LibraryArtistModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    LibraryArtistModelBuilder artistId(int artistId);
    LibraryArtistModelBuilder artistAvatarUrl(@Nullable String artistAvatarUrl);
    LibraryArtistModelBuilder artistName(@Nullable String artistName);
    /**
     * There are two click overloads. The plain View listener is stored as given, while the
     * model-aware one also receives the model and holder when the row is clicked.
     */
    LibraryArtistModelBuilder clickListener(@Nullable View.OnClickListener clickListener);
    LibraryArtistModelBuilder clickListener(@Nullable OnModelClickListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> clickListener);
    LibraryArtistModelBuilder context(Context context);
    /**
     * Replaces the default row layout resource that the model otherwise uses.
     */
    LibraryArtistModelBuilder layout(@LayoutRes int layoutRes);
}
