/*
 * Fluent setter contract for the native-ad list model. Each method sets one property (an ID, the
 * layout, the wrapped ad, a lifecycle or visibility listener, or the span callback) and returns
 * the builder, so calls can be chained in one expression. The listener types are fixed to the
 * concrete model EpoxyMopubNativeAdModel_ and the view EpoxyMopubNativeAd, so callbacks receive
 * both without casts.
 */
package com.syveza.syveza_android_app.features.ads;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EpoxyMopubNativeAdModelBuilder {
    EpoxyMopubNativeAdModelBuilder id(long id);

    EpoxyMopubNativeAdModelBuilder id(long id1, long id2);

    EpoxyMopubNativeAdModelBuilder id(@Nullable CharSequence key);

    EpoxyMopubNativeAdModelBuilder id(@Nullable CharSequence key, long secondaryKey);

    /**
     * The ID overloads accept the forms the Epoxy base model supports, from one long to several
     * keys that together form one ID.
     */
    EpoxyMopubNativeAdModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    EpoxyMopubNativeAdModelBuilder id(@Nullable Number... ids);

    EpoxyMopubNativeAdModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Null is allowed, which leaves the model without an ad.
     */
    EpoxyMopubNativeAdModelBuilder nativeAdWrapped(@org.jetbrains.annotations.Nullable NativeAdWrapper nativeAdWrapped);

    EpoxyMopubNativeAdModelBuilder onBind(OnModelBoundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener);

    EpoxyMopubNativeAdModelBuilder onUnbind(OnModelUnboundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener);

    EpoxyMopubNativeAdModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener);

    EpoxyMopubNativeAdModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener);

    EpoxyMopubNativeAdModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
