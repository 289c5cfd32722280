/*
 * Declares the chainable setters that a controller uses to configure a trending-tracks list row:
 * ids, layout, span, lifecycle listeners, and the row's title, track list and click handler. Each
 * setter returns the builder so that calls can be chained.
 */
package com.syveza.syveza_android_app.features.explore;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface to set attributes on a {@link ExploreTrendingTracksListModel_} for use in an
 * EpoxyController.
 */
public interface ExploreTrendingTracksListModelBuilder {
  /**
   * The id overloads give alternative ways to key the row. Rows with the same id are treated as
   * the same item when the controller rebuilds.
   */
  ExploreTrendingTracksListModelBuilder id(long id);

  ExploreTrendingTracksListModelBuilder id(long idLong1, long idLong2);

  ExploreTrendingTracksListModelBuilder id(@Nullable CharSequence key);

  ExploreTrendingTracksListModelBuilder id(@Nullable CharSequence key, long idLong);

  ExploreTrendingTracksListModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  ExploreTrendingTracksListModelBuilder id(@Nullable Number... keys);

  /**
   * This replaces the row's default layout resource.
   */
  ExploreTrendingTracksListModelBuilder layout(@LayoutRes int layoutRes);
  ExploreTrendingTracksListModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This sets how many grid columns the row occupies.
   */
  ExploreTrendingTracksListModelBuilder span(int span);

  /**
   * The listener types name the concrete ExploreTrendingTracksListModel_ and its Holder, so
   * callbacks get the typed model.
   */
  ExploreTrendingTracksListModelBuilder onBind(
      OnModelBoundListener<ExploreTrendingTracksListModel_, ExploreTrendingTracksListModel.Holder> listener
  );

  ExploreTrendingTracksListModelBuilder onUnbind(
      OnModelUnboundListener<ExploreTrendingTracksListModel_, ExploreTrendingTracksListModel.Holder> listener
  );

  ExploreTrendingTracksListModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExploreTrendingTracksListModel_, ExploreTrendingTracksListModel.Holder> listener
  );

  ExploreTrendingTracksListModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExploreTrendingTracksListModel_, ExploreTrendingTracksListModel.Holder> listener
  );

  ExploreTrendingTracksListModelBuilder title(@org.jetbrains.annotations.Nullable String title);

  /**
   * A nullable list of TopTracksResponse entries to display.
   */
  ExploreTrendingTracksListModelBuilder tracks(@org.jetbrains.annotations.Nullable List<TopTracksResponse> tracks);

  /**
   * The handler receives the tapped TopTracksResponse together with the whole track list it came
   * from.
   */
  ExploreTrendingTracksListModelBuilder trackItemClickHandler(
      @org.jetbrains.annotations.Nullable Function2<? super TopTracksResponse, ? super List<TopTracksResponse>, Unit> trackItemClickHandler
  );
}
