/*
 * Chained setter contract for the Epoxy model of a history date header row, implemented by
 * HistoryDateModel_. Each method returns the builder, so calls can be chained. Besides Epoxy's id,
 * layout and span options, it sets the header text, a click handler, and listeners tied to
 * HistoryDateModel.TextViewHolder.
 */
package com.syveza.syveza_android_app.mylibrary.history;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HistoryDateModelBuilder {
  HistoryDateModelBuilder id(long id);

  HistoryDateModelBuilder id(long id1, long id2);

  HistoryDateModelBuilder id(CharSequence key);

  HistoryDateModelBuilder id(CharSequence key1, long id1);

  /**
   * Each id overload feeds Epoxy's model id. That id must be stable and unique within a controller
   * so diffing can match rows across rebuilds.
   */
  HistoryDateModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HistoryDateModelBuilder id(Number... ids);

  HistoryDateModelBuilder layout(@LayoutRes int layoutRes);

  HistoryDateModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * text is declared not null. Reset leaves it as an empty string, not null.
   */
  HistoryDateModelBuilder text(@NotNull String text);

  /**
   * Typed variant of the click setter. The implementation wraps it so the callback receives the
   * model and its holder, not only the View.
   */
  HistoryDateModelBuilder clickListener(@Nullable OnModelClickListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> clickListener);

  HistoryDateModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  HistoryDateModelBuilder onBind(
      OnModelBoundListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelBoundListener);

  HistoryDateModelBuilder onUnbind(
      OnModelUnboundListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelUnboundListener);

  HistoryDateModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelVisibilityStateChangedListener);

  HistoryDateModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelVisibilityChangedListener);
}
