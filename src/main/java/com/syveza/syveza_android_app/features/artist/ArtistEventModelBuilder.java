package com.syveza.syveza_android_app.features.artist;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link com.syveza.syveza_android_app.features.artist.ArtistEventModel_} instances.
 */
public interface ArtistEventModelBuilder {

  /**
   * Set an id for this model. This can be useful if the default hash strategy for ids does not
   * provide enough uniqueness.
   */
  ArtistEventModelBuilder id(long id);

  /**
   * Set an id for this model. This can be useful if the default hash strategy for ids does not
   * provide enough uniqueness.
   */
  ArtistEventModelBuilder id(long id1, long id2);

  /**
   * Set an id for this model. This can be useful if the default hash strategy for ids does not
   * provide enough uniqueness.
   */
  ArtistEventModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * Set an id for this model. This can be useful if the default hash strategy for ids does not
   * provide enough uniqueness.
   */
  ArtistEventModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long id);

  /**
   * Set an id for this model. This can be useful if the default hash strategy for ids does not
   * provide enough uniqueness.
   */
  ArtistEventModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Set an id for this model. This can be useful if the default hash strategy for ids does not
   * provide enough uniqueness.
   */
  ArtistEventModelBuilder id(
      @androidx.annotation.Nullable Number... id);

  /**
   * Custom layout resource for the item.
   */
  ArtistEventModelBuilder layout(@LayoutRes int layout);

  /**
   * Nullable event name. The generated model compares it with equals when diffing.
   */
  ArtistEventModelBuilder eventName(@Nullable String eventName);

  ArtistEventModelBuilder eventLocation(@Nullable String eventLocation);

  /**
   * Plain view click listener. Null clears it. It shares one stored field with the overload below,
   * so the last call wins.
   */
  ArtistEventModelBuilder clickListener(
      @Nullable View.OnClickListener clickListener);

  /**
   * Typed callback that receives the model and holder. The model wraps it before storing, so it
   * replaces any plain listener set earlier.
   */
  ArtistEventModelBuilder clickListener(
      @Nullable OnModelClickListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> clickListener);

  /**
   * Month and day are passed as ready-made strings. Any date formatting is done by the caller.
   */
  ArtistEventModelBuilder eventMonth(@org.jetbrains.annotations.Nullable String eventMonth);

  ArtistEventModelBuilder eventDay(@org.jetbrains.annotations.Nullable String eventDay);

  /**
   * Listener types are bound to the concrete model class, so callbacks receive ArtistEventModel_
   * rather than the base model.
   */
  ArtistEventModelBuilder onBind(
      OnModelBoundListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener);

  ArtistEventModelBuilder onUnbind(
      OnModelUnboundListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener);

  /**
   * Called with a visibility state code. The percentage-based callback is the next method.
   */
  ArtistEventModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener);

  ArtistEventModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener);

  /**
   * Set a {@link EpoxyModel.SpanSizeOverrideCallback} to customize this model's span size when you
   * use a {@code GridLayoutManager} as your layout manager via
   * {@code EpoxyController#setSpanCount(int)}. This is useful if some of your models should have a
   * size bigger than 1. For example, you might have a model whose span size is the total number of
   * columns so that it takes up a full row.
   */
  ArtistEventModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
