/*
 * Declares the chainable setters a caller uses to set up a loading-row model. Each setter returns
 * the builder so calls can be chained, and LoadingModel_ implements every one by changing its own
 * state and returning itself. The listener setters are typed on LoadingModel_ and its
 * LoadingViewHolder, so callbacks receive the concrete model and the holder it was bound to.
 */
package com.syveza.syveza_android_app.shared;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate EpoxyModels from {@link LoadingModel}.
 */
public interface LoadingModelBuilder {

  LoadingModelBuilder id(long id);

  /**
   * Both numbers are combined into a single id for the model.
   */
  LoadingModelBuilder id(long id1, long id2);

  LoadingModelBuilder id(@Nullable CharSequence key);

  LoadingModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  LoadingModelBuilder id(@Nullable CharSequence key, long id);

  LoadingModelBuilder id(@Nullable Number... ids);

  /**
   * A View visibility constant (VISIBLE, INVISIBLE or GONE) for the progress bar.
   */
  LoadingModelBuilder visibility(int visibility);

  /**
   * Passing null keeps the default span size.
   */
  LoadingModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  LoadingModelBuilder layout(@LayoutRes int layoutRes);

  LoadingModelBuilder onBind(
      OnModelBoundListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener);

  LoadingModelBuilder onUnbind(
      OnModelUnboundListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener);

  LoadingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener);

  LoadingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener);
}
