/*
 * Lists the chainable setters for a settings list item model, and the model class implements it.
 * Each method returns the builder so calls can be chained in any order. The setters cover the
 * bind, unbind and visibility listeners, the Epoxy id forms, span size, layout, two nullable
 * strings named type and value, and a click listener.
 */
package com.syveza.syveza_android_app.features.settings;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link SettingsListItemModel_}
 */
public interface SettingsListItemModelBuilder {
  /**
   * The four listener setters accept callbacks typed to the concrete item model and its view
   * holder, so a callback gets that type without a cast.
   */
  SettingsListItemModelBuilder onBind(
      OnModelBoundListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener);

  SettingsListItemModelBuilder onUnbind(
      OnModelUnboundListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener);

  SettingsListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener);

  SettingsListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener);

  /**
   * The id overloads take a long, Numbers, two longs or char sequences, as alternative ways to
   * give the model an id.
   */
  SettingsListItemModelBuilder id(long id);

  SettingsListItemModelBuilder id(@Nullable Number... ids);

  SettingsListItemModelBuilder id(long key1, long key2);

  SettingsListItemModelBuilder id(@Nullable CharSequence key);

  SettingsListItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  SettingsListItemModelBuilder id(@Nullable CharSequence key1, long key2);

  SettingsListItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Both the type and value setters accept null.
   */
  SettingsListItemModelBuilder type(@org.jetbrains.annotations.Nullable String type);

  SettingsListItemModelBuilder value(@org.jetbrains.annotations.Nullable String value);

  /**
   * This overload's Epoxy callback receives the model, its view holder, the clicked view and the
   * position.
   */
  SettingsListItemModelBuilder settingClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> clickListener);

  /**
   * Takes a plain Android click listener, which receives only the clicked View and not the model
   * or its position.
   */
  SettingsListItemModelBuilder settingClickListener(
      @org.jetbrains.annotations.Nullable View.OnClickListener clickListener);

  SettingsListItemModelBuilder layout(@LayoutRes int layoutRes);
}
