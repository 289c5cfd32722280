/*
 * Declares the chainable setup calls for the similar-artists list model, and each call returns the
 * builder so calls can be strung together. SimilarArtistsListModel_ implements it and returns
 * itself from each call. Callers set ids, layout and span, supply the list of Artist objects and a
 * handler that takes a Mixtape and a View, and may attach bind, unbind and visibility listeners
 * typed to SimilarArtistsListModel_ and its Holder.
 */
package com.syveza.syveza_android_app.features.artist;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface SimilarArtistsListModelBuilder {
    SimilarArtistsListModelBuilder id(long id);

    SimilarArtistsListModelBuilder id(long id1, long id2);

    SimilarArtistsListModelBuilder id(@Nullable CharSequence key);

    SimilarArtistsListModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Takes one required key followed by any number of further keys, and all of them go to the
     * base model's matching id overload.
     */
    SimilarArtistsListModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    SimilarArtistsListModelBuilder id(@Nullable Number... ids);

    SimilarArtistsListModelBuilder layout(@LayoutRes int layoutRes);

    SimilarArtistsListModelBuilder mixtapeItemClickHandler(
            @org.jetbrains.annotations.Nullable Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler);

    SimilarArtistsListModelBuilder onBind(
            OnModelBoundListener<SimilarArtistsListModel_, SimilarArtistsListModel.Holder> onModelBoundListener);

    SimilarArtistsListModelBuilder onUnbind(
            OnModelUnboundListener<SimilarArtistsListModel_, SimilarArtistsListModel.Holder> onModelUnboundListener);

    SimilarArtistsListModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SimilarArtistsListModel_, SimilarArtistsListModel.Holder> onModelVisibilityChangedListener);

    SimilarArtistsListModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SimilarArtistsListModel_, SimilarArtistsListModel.Holder> onModelVisibilityStateChangedListener);

    /**
     * The list may be null, and null is also what reset in the implementing class restores.
     */
    SimilarArtistsListModelBuilder similarArtists(
            @org.jetbrains.annotations.Nullable List<? extends Artist> similarArtists);

    /**
     * Span is a plain int, and reset in the implementing class sets it back to 0.
     */
    SimilarArtistsListModelBuilder span(int span);

    SimilarArtistsListModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
