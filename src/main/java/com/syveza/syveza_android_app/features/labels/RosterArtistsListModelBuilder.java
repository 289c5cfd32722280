/*
 * Defines the chainable setters for a list model that holds a list of Artist objects. Every method
 * returns the builder itself, so calls can be strung together. RosterArtistsListModel_ implements
 * each one by calling its own setters or Epoxy's EpoxyModel methods.
 */
package com.syveza.syveza_android_app.features.labels;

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

public interface RosterArtistsListModelBuilder {
    RosterArtistsListModelBuilder onBind(
            OnModelBoundListener<RosterArtistsListModel_, RosterArtistsListModel.Holder>
                    listener
    );

    RosterArtistsListModelBuilder onUnbind(
            OnModelUnboundListener<RosterArtistsListModel_, RosterArtistsListModel.Holder>
                    listener
    );

    RosterArtistsListModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RosterArtistsListModel_, RosterArtistsListModel.Holder>
                    listener
    );

    RosterArtistsListModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RosterArtistsListModel_, RosterArtistsListModel.Holder>
                    listener
    );

    /**
     * Both the list and the click handler accept null. RosterArtistsListModel_ compares each with
     * equals when it decides whether two models differ.
     */
    RosterArtistsListModelBuilder labelArtists(@org.jetbrains.annotations.Nullable List<? extends Artist> labelArtists);

    RosterArtistsListModelBuilder mixtapeItemClickHandler(@org.jetbrains.annotations.Nullable Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler);

    /**
     * A plain int with no range check here. Calling reset on the model sets it back to 0.
     */
    RosterArtistsListModelBuilder span(int span);

    /**
     * These overloads give Epoxy the stable identity it uses to match models between builds. Each
     * implementation passes its arguments straight to EpoxyModel.id and returns this.
     */
    RosterArtistsListModelBuilder id(long id);

    RosterArtistsListModelBuilder id(long id1, long id2);

    RosterArtistsListModelBuilder id(@Nullable CharSequence key);

    RosterArtistsListModelBuilder id(@Nullable CharSequence key, long id);

    RosterArtistsListModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    RosterArtistsListModelBuilder id(@Nullable Number... ids);

    RosterArtistsListModelBuilder layout(@LayoutRes int layoutRes);

    RosterArtistsListModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
