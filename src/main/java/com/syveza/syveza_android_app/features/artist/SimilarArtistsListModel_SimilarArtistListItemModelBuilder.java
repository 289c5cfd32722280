/*
 * Declares the chainable setup calls for the nested artist item model whose view holder is
 * SimilarArtistListItemViewHolder, and each call returns the builder so settings can be strung
 * together. Besides the shared id, layout and span-size calls, it carries the artist's display
 * name, user name, image URL and Integer id, an Integer index, and a click handler. Bind, unbind
 * and visibility listeners are typed to SimilarArtistsListModel$SimilarArtistListItemModel_ and
 * that view holder.
 */
package com.syveza.syveza_android_app.features.artist;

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

public interface SimilarArtistsListModel_SimilarArtistListItemModelBuilder {
  SimilarArtistsListModel_SimilarArtistListItemModelBuilder id(long id);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder id(long id1, long id2);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * The first key is required, and any number of further keys may follow it.
   */
  SimilarArtistsListModel_SimilarArtistListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s);

  /**
   * Accepts any number of Number ids, or null.
   */
  SimilarArtistsListModel_SimilarArtistListItemModelBuilder id(@androidx.annotation.Nullable Number... id);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long id);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder layout(@LayoutRes int layoutRes);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder onBind(
      OnModelBoundListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistsListModel.SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelBoundListener);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder onUnbind(
      OnModelUnboundListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistsListModel.SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelUnboundListener);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistsListModel.SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelVisibilityStateChangedListener);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistsListModel.SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelVisibilityChangedListener);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder artistDisplayName(
      @Nullable String artistDisplayName);

  /**
   * artistId and index are boxed Integer values, so null is accepted as well as a number.
   */
  SimilarArtistsListModel_SimilarArtistListItemModelBuilder artistId(@Nullable Integer artistId);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder artistImageUrl(
      @Nullable String artistImageUrl);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder artistUserName(
      @Nullable String artistUserName);

  SimilarArtistsListModel_SimilarArtistListItemModelBuilder index(@Nullable Integer index);

  /**
   * The handler receives an Integer and the clicked View and returns Unit, and null is allowed.
   */
  SimilarArtistsListModel_SimilarArtistListItemModelBuilder itemClickHandler(
      @Nullable Function2<? super Integer, ? super View, Unit> itemClickHandler);

  /**
   * The callback may be null, and it lets the grid span for this item be overridden.
   */
  SimilarArtistsListModel_SimilarArtistListItemModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
