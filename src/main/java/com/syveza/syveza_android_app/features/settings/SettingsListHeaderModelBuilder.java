/*
 * Declares the chainable setup calls for the settings list header item of an Epoxy list: ways to
 * set the id, the layout, the span size and the title, plus bind, unbind and visibility callbacks.
 * Each call returns the builder so that calls can be chained. The callback types are tied to
 * SettingsListHeaderModel_ and its SettingsListHeaderHolder.
 */
package com.syveza.syveza_android_app.features.settings;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SettingsListHeaderModelBuilder {
  /**
   * Every id overload keys the item for Epoxy's diffing. They accept one or two longs, a char
   * sequence alone or with a long or further char sequences, or a run of numbers.
   */
  SettingsListHeaderModelBuilder id(long id);

  SettingsListHeaderModelBuilder id(long id1, long id2);

  SettingsListHeaderModelBuilder id(@Nullable CharSequence key);

  SettingsListHeaderModelBuilder id(@Nullable CharSequence key, long id2);

  SettingsListHeaderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  SettingsListHeaderModelBuilder id(@Nullable Number... ids);

  SettingsListHeaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listeners receive the concrete SettingsListHeaderModel_ and its holder, so an
   * implementation has to work with that model type.
   */
  SettingsListHeaderModelBuilder onBind(
      OnModelBoundListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener);

  SettingsListHeaderModelBuilder onUnbind(
      OnModelUnboundListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener);

  SettingsListHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener);

  SettingsListHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener);

  /**
   * Accepts null, as the annotation marks.
   */
  SettingsListHeaderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The title may be null, as its annotation allows.
   */
  SettingsListHeaderModelBuilder title(@org.jetbrains.annotations.Nullable String title);
}
