/*
 * Declares the chained setters for a native ad list item whose listeners are typed on
 * EpoxyMaxNativeAdModel_ and EpoxyMaxNativeAd; each call returns the builder so an item is
 * configured in one expression before it is added to a controller.
 */
package com.syveza.syveza_android_app.features.ads;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link EpoxyMaxNativeAdModel_}.
 */
public interface EpoxyMaxNativeAdModelBuilder {
  /**
   * The id overloads give the model its identity from a string key, a key with a number, several
   * keys, or numbers; items with equal ids are matched across rebuilds.
   */
  EpoxyMaxNativeAdModelBuilder id(@Nullable CharSequence key);

  EpoxyMaxNativeAdModelBuilder id(@Nullable CharSequence key, long secondaryKey);

  EpoxyMaxNativeAdModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeyValuePairs);

  EpoxyMaxNativeAdModelBuilder id(@Nullable Number... ids);

  EpoxyMaxNativeAdModelBuilder id(long id);

  EpoxyMaxNativeAdModelBuilder id(long id, long secondaryId);

  /**
   * Overrides the layout resource used for the item.
   */
  EpoxyMaxNativeAdModelBuilder layout(@LayoutRes int arg0);

  /**
   * The second type argument is EpoxyMaxNativeAd itself rather than a separate holder class, so
   * bind and unbind callbacks receive that object directly.
   */
  EpoxyMaxNativeAdModelBuilder onBind(
      OnModelBoundListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener);

  EpoxyMaxNativeAdModelBuilder onUnbind(
      OnModelUnboundListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener);

  /**
   * Visibility callbacks receive the same model and EpoxyMaxNativeAd types as the bind listeners.
   */
  EpoxyMaxNativeAdModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener);

  EpoxyMaxNativeAdModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener);

  /**
   * Accepts an optional span size callback; null is allowed.
   */
  EpoxyMaxNativeAdModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Unlike the banner builder's non-null strings, the wrapped native ad may be null.
   */
  EpoxyMaxNativeAdModelBuilder nativeAdWrapped(@org.jetbrains.annotations.Nullable NativeAdWrapper nativeAdWrapped);
}
