/*
 * Declares the chainable setters for a text-row model: its text, a click listener, layout, id,
 * span size and lifecycle listeners. TextModel_ implements each setter by storing the value and
 * returning itself. The listener types name TextModel_ and TextModel.TextViewHolder, so callbacks
 * receive the concrete model and its holder.
 */
package com.syveza.syveza_android_app.shared;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate EpoxyModels from {@link TextModel}.
 */
public interface TextModelBuilder {

  TextModelBuilder id(long id);

  TextModelBuilder id(long id1, long id2);

  TextModelBuilder id(@Nullable CharSequence key);

  /**
   * All the keys are combined into one id, so the same keys in the same order give the same id.
   */
  TextModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  TextModelBuilder id(@Nullable CharSequence key, long id);

  TextModelBuilder id(@Nullable Number... ids);

  /**
   * Marked non-null. Text is the value most likely to distinguish one row from another in equality
   * checks.
   */
  TextModelBuilder text(@NonNull String text);

  /**
   * Plain listener overload. Both clickListener overloads set the same stored listener, so
   * whichever is called last wins, and null clears it.
   */
  TextModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Model-aware variant of the overload above; the listener receives the TextModel_ and its
   * holder. Null removes it.
   */
  TextModelBuilder clickListener(
      @Nullable OnModelClickListener<TextModel_, TextModel.TextViewHolder> clickListener);

  TextModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TextModelBuilder layout(@LayoutRes int layoutRes);

  TextModelBuilder onBind(
      OnModelBoundListener<TextModel_, TextModel.TextViewHolder> listener);

  TextModelBuilder onUnbind(
      OnModelUnboundListener<TextModel_, TextModel.TextViewHolder> listener);

  TextModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TextModel_, TextModel.TextViewHolder> listener);

  TextModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextModel_, TextModel.TextViewHolder> listener);
}
