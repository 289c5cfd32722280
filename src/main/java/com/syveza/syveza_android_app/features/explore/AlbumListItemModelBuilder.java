/*
 * Chainable setters for an Epoxy row model that shows one album entry. Every method returns the
 * builder, so calls can be strung together before the model is added to an EpoxyController.
 * AlbumListItemModel_ implements it: the id, layout and span calls go to EpoxyModel, and the data
 * setters go to the base model's properties.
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
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

/**
 * Builder interface for {@link AlbumListItemModel_}.
 */
public interface AlbumListItemModelBuilder {

  /**
   * Each id overload ends up as the single long id that Epoxy uses to match rows across rebuilds,
   * so two models in the same list should not produce the same value.
   */
  AlbumListItemModelBuilder id(long id);

  AlbumListItemModelBuilder id(long idPart1, long idPart2);

  AlbumListItemModelBuilder id(@androidx.annotation.Nullable CharSequence s);

  AlbumListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key, long value);

  AlbumListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  AlbumListItemModelBuilder id(@androidx.annotation.Nullable Number... ids);

  AlbumListItemModelBuilder layout(@LayoutRes int layoutRes);

  AlbumListItemModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The index, mixtapeId and string setters all accept null; the implementation stores the value
   * as given and compares it null-safely in equals.
   */
  AlbumListItemModelBuilder index(@Nullable Integer index);

  AlbumListItemModelBuilder mixtapeId(@Nullable Integer mixtapeId);

  AlbumListItemModelBuilder coverImageUrl(@Nullable String coverImageUrl);

  AlbumListItemModelBuilder title(@Nullable String title);

  AlbumListItemModelBuilder subtitle(@Nullable String subtitle);

  /**
   * The handler receives an Integer and the clicked View and returns Unit, so any result it
   * produces is ignored.
   */
  AlbumListItemModelBuilder itemClickHandler(@Nullable Function2<? super Integer, ? super View, Unit> itemClickHandler);

  /**
   * The listener types are fixed to AlbumListItemModel_ and AlbumListItemViewHolder, so each
   * callback gets the concrete model and its holder.
   */
  AlbumListItemModelBuilder onBind(OnModelBoundListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener);

  AlbumListItemModelBuilder onUnbind(OnModelUnboundListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener);

  AlbumListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener);

  AlbumListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener);

}
