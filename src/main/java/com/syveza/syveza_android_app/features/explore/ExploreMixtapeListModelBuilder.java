/*
 * Declares the chainable setters for the mixtape list row model: every method returns the builder,
 * so configuration can be written as one expression. The setters cover id, layout, span sizing,
 * lifecycle and visibility listeners, and the row's own content and click handlers. Listener type
 * parameters are fixed to ExploreMixtapeListModel_ and its Holder, so callbacks receive that
 * concrete model type.
 */
package com.syveza.syveza_android_app.features.explore;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ExploreMixtapeListModelBuilder {
  /**
   * The id overloads turn longs, char sequences or numbers into one model id. Setting a stable one
   * lets the list match this row across rebuilds instead of relying on add order.
   */
  ExploreMixtapeListModelBuilder id(long id);

  ExploreMixtapeListModelBuilder id(long id1, long id2);

  ExploreMixtapeListModelBuilder id(@Nullable CharSequence key);

  ExploreMixtapeListModelBuilder id(@Nullable CharSequence key1, long id2);

  ExploreMixtapeListModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  ExploreMixtapeListModelBuilder id(@Nullable Number... ids);

  ExploreMixtapeListModelBuilder layout(@LayoutRes int layoutRes);

  ExploreMixtapeListModelBuilder onBind(
      OnModelBoundListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> listener);

  ExploreMixtapeListModelBuilder onUnbind(
      OnModelUnboundListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> listener);

  ExploreMixtapeListModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> listener);

  ExploreMixtapeListModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> listener);

  ExploreMixtapeListModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Receives both the tapped Mixtape and its View. The Kotlin Unit return means any result is
   * discarded.
   */
  ExploreMixtapeListModelBuilder mixtapeItemClickHandler(
      @org.jetbrains.annotations.Nullable Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler);

  ExploreMixtapeListModelBuilder span(int span);

  /**
   * Accepts null or a list of any Mixtape subtype, so the parameter is read-only from the caller's
   * view.
   */
  ExploreMixtapeListModelBuilder mixtapes(
      @org.jetbrains.annotations.Nullable List<? extends Mixtape> mixtapes);

  /**
   * First of two overloads: a plain View listener that gets only the clicked view.
   */
  ExploreMixtapeListModelBuilder viewAllClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener viewAllClickListener);

  /**
   * Second overload: an Epoxy listener that is additionally given the bound model, its holder and
   * the adapter position of the click.
   */
  ExploreMixtapeListModelBuilder viewAllClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> viewAllClickListener);

  ExploreMixtapeListModelBuilder title(
      @org.jetbrains.annotations.Nullable String title);
}
