/*
 * Chainable setters for the Epoxy model of a charts row, implemented by ChartsListItemModel_.
 * Every method returns the builder, so calls can be chained before the model is added to a
 * controller. Compared with the album row, it carries a position and a transition name, and its
 * click handler receives only the View.
 */
package com.syveza.syveza_android_app.features.explore;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Builder interface for {@link ChartsListItemModel_}.
 */
public interface ChartsListItemModelBuilder {

  /**
   * As with the album row builder, every id overload reduces to one long id that Epoxy uses to
   * tell rows apart between rebuilds.
   */
  ChartsListItemModelBuilder id(long id);

  ChartsListItemModelBuilder id(long idPart1, long idPart2);

  ChartsListItemModelBuilder id(@androidx.annotation.Nullable CharSequence s);

  ChartsListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

  ChartsListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  ChartsListItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

  ChartsListItemModelBuilder layout(@LayoutRes int layoutRes);

  ChartsListItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * All data setters take nullable values, so a row can be built with any of them left unset.
   */
  ChartsListItemModelBuilder mixtapeId(@Nullable Integer mixtapeId);

  ChartsListItemModelBuilder position(@Nullable Integer position);

  ChartsListItemModelBuilder coverImageUrl(@Nullable String coverImageUrl);

  ChartsListItemModelBuilder title(@Nullable String title);

  ChartsListItemModelBuilder subtitle(@Nullable String subtitle);

  ChartsListItemModelBuilder transitionName(@Nullable String transitionName);

  /**
   * The handler gets only the clicked View and returns Unit; it is not passed the position or
   * mixtapeId set on this builder.
   */
  ChartsListItemModelBuilder mixtapeClickHandler(
      @Nullable Function1<? super View, Unit> mixtapeClickHandler);

  /**
   * The listener types are fixed to ChartsListItemModel_ and its Holder, so every callback
   * receives the concrete model together with that holder.
   */
  ChartsListItemModelBuilder onBind(OnModelBoundListener<ChartsListItemModel_, ChartsListItemModel.Holder> listener);

  ChartsListItemModelBuilder onUnbind(OnModelUnboundListener<ChartsListItemModel_, ChartsListItemModel.Holder> listener);

  ChartsListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChartsListItemModel_, ChartsListItemModel.Holder> listener);

  ChartsListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChartsListItemModel_, ChartsListItemModel.Holder> listener);

}
