/*
 * Declares the chainable setters that configure a stats row model before it is added to an Epoxy
 * controller: identity keys, layout, lifecycle and visibility listeners, three stat strings and
 * the grid span. Every method returns the builder, so calls can be chained in any order, and
 * MixtapeStatsModel_ implements each one with a return type of its own class.
 */
package com.syveza.syveza_android_app.features.mixtapedetails;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Builder for creating {@link MixtapeStatsModel_} instances.
 */
public interface MixtapeStatsModelBuilder {

    /**
     * The six id overloads give the model its stable identity and differ only in which keys are
     * hashed into the id: one string, one or two longs, several strings, or a string with a long,
     * or numbers.
     */
    MixtapeStatsModelBuilder id(@Nullable CharSequence id);

    MixtapeStatsModelBuilder id(long key);

    MixtapeStatsModelBuilder id(long key, long secondaryKey);

    MixtapeStatsModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    MixtapeStatsModelBuilder id(@Nullable CharSequence id1, long secondaryId1);

    MixtapeStatsModelBuilder id(@Nullable Number... keys);

    MixtapeStatsModelBuilder layout(@LayoutRes int layout);

    MixtapeStatsModelBuilder onBind(OnModelBoundListener<MixtapeStatsModel_, MixtapeStatsModel.MixtapeStatsViewHolder> onModelBoundListener);

    MixtapeStatsModelBuilder onUnbind(OnModelUnboundListener<MixtapeStatsModel_, MixtapeStatsModel.MixtapeStatsViewHolder> onModelUnboundListener);

    MixtapeStatsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MixtapeStatsModel_, MixtapeStatsModel.MixtapeStatsViewHolder> onModelVisibilityStateChangedListener);

    MixtapeStatsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MixtapeStatsModel_, MixtapeStatsModel.MixtapeStatsViewHolder> onModelVisibilityChangedListener);

    /**
     * The three stats are passed as strings marked not null, not as numbers, so any formatting has
     * to happen before they reach the model.
     */
    MixtapeStatsModelBuilder views(@NotNull String views);

    MixtapeStatsModelBuilder streams(@NotNull String streams);

    MixtapeStatsModelBuilder downloads(@NotNull String downloads);

    MixtapeStatsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

}
