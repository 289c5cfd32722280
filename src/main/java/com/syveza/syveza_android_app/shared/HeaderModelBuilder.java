package com.syveza.syveza_android_app.shared;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate EpoxyModels from {@link HeaderModel}.
 */
public interface HeaderModelBuilder {

  /**
   * Each id overload sets the model id, by number, by a pair of longs, or by one or more strings
   * optionally combined with a long.
   */
  HeaderModelBuilder id(@Nullable Number... ids);

  HeaderModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Model-aware variant of the overload above; the listener receives the HeaderModel_ and its
   * holder. Null removes it.
   */
  HeaderModelBuilder clickListener(@Nullable OnModelClickListener<HeaderModel_, HeaderModel.HeaderViewHolder> clickListener);

  HeaderModelBuilder id(long id);

  /**
   * Whether the action button is displayed; its label comes from actionText.
   */
  HeaderModelBuilder showActionButton(boolean showActionButton);

  HeaderModelBuilder id(long id1, long id2);

  /**
   * Takes a string resource id, not literal text; the same applies to actionText.
   */
  HeaderModelBuilder headerText(@StringRes int headerText);

  HeaderModelBuilder id(@Nullable CharSequence key);

  HeaderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  HeaderModelBuilder id(@Nullable CharSequence key, long id);

  HeaderModelBuilder actionText(@StringRes int actionText);

  /**
   * Null passes no span size override.
   */
  HeaderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  HeaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Add a {@link OnModelBoundListener} that will be called when
   * the model is bound to a view.
   */
  HeaderModelBuilder onBind(
      OnModelBoundListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener);

  /**
   * Add a {@link OnModelUnboundListener} that will be called when
   * the model is unbound from a view.
   */
  HeaderModelBuilder onUnbind(
      OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener);

  /**
   * Add a {@link OnModelVisibilityChangedListener} that will be called when
   * the visibility of the model's view changes.
   */
  HeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener);

  /**
   * Add a {@link OnModelVisibilityStateChangedListener} that will be called when
   * the visibility state of the model's view changes.
   */
  HeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener);
}
