/*
 * Describes one full-width list row for an Epoxy controller that shows a NativeAdWrapper in an
 * EpoxyMaxNativeAd view. Callers configure the model through chained setters, each of which calls
 * onMutation before writing a field. The controller then calls addTo, handlePreBind, bind and
 * handlePostBind when the row is shown, and unbind when its view is released. The two-argument
 * bind compares against the model previously bound to the same view and skips the view update when
 * the wrapper is equal. The equals and hashCode methods use the wrapper and only whether each
 * listener is set, so two models that differ only in which listener instance they hold count as
 * equal when diffing.
 */
package com.syveza.syveza_android_app.features.ads;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.R;

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

public class EpoxyMaxNativeAdModel_ extends EpoxyModel<EpoxyMaxNativeAd> implements GeneratedModel<EpoxyMaxNativeAd>, EpoxyMaxNativeAdModelBuilder {
  private OnModelBoundListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by nativeAdWrapped and cleared by reset; it is the only bit this class touches.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  @Nullable
  private NativeAdWrapper nativeAdWrapped_NativeAdWrapper = null;

  public EpoxyMaxNativeAdModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration so that Epoxy's debug checks capture the model as added;
    // the later validateStateHasNotChangedSinceAdded calls compare against that captured state.
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyMaxNativeAdModel_ nativeAdWrapped(@Nullable NativeAdWrapper nativeAdWrapper) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Called before the field is written, so Epoxy can flag an attempt to change a model that is
    // already owned by a controller.
    onMutation();
    this.nativeAdWrapped_NativeAdWrapper = nativeAdWrapper;
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ onBind(
      OnModelBoundListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ onUnbind(
      OnModelUnboundListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ reset() {
    // Returns the model to the state of a new instance: every listener is cleared, the wrapper
    // becomes null and the assignment bit is cleared, and the base state is reset last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    nativeAdWrapped_NativeAdWrapper = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(EpoxyMaxNativeAd object) {
    super.unbind(object);
    // The unbound listener still sees the view before recycled() clears it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.recycled();
  }

  @Override
  public void bind(EpoxyMaxNativeAd object) {
    super.bind(object);
    // A null wrapper is passed through to the view unchanged.
    object.setNativeAdWrapped(nativeAdWrapped_NativeAdWrapper);
  }

  @Override
  public EpoxyMaxNativeAdModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, EpoxyMaxNativeAd object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener runs before the base handler, and it receives the same percentages and pixel
      // bounds.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EpoxyMaxNativeAd object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The same order as above applies: the listener first, then the base class.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyMaxNativeAdModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called on this model.
    return R.layout.container_native_ad;
  }

  @Override
  public EpoxyMaxNativeAdModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void handlePostBind(final EpoxyMaxNativeAd object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The position is the adapter position given to handlePostBind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that mutates this model during bind is also caught
    // here. Only then does the view finish its own setup.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.postBindSetup();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, EpoxyMaxNativeAd object,
      final int position) {
    // Catches changes made to the model after addTo but before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(EpoxyMaxNativeAd object, EpoxyModel previousModel) {
    // A previous model of another type gives no fields to compare, so the full bind runs.
    if (!(previousModel instanceof EpoxyMaxNativeAdModel_)) {
      bind(object);
      return;
    }
    EpoxyMaxNativeAdModel_ that = (EpoxyMaxNativeAdModel_) previousModel;
    super.bind(object);
    // Null-safe inequality check. If both wrappers are null, or the two are equal, the view keeps
    // what it has. If the old one was non-null and the new one is null, null is pushed to the
    // view.
    if ((nativeAdWrapped_NativeAdWrapper != null ? !nativeAdWrapped_NativeAdWrapper.equals(that.nativeAdWrapped_NativeAdWrapper) : that.nativeAdWrapped_NativeAdWrapper != null)) {
      object.setNativeAdWrapped(nativeAdWrapped_NativeAdWrapper);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, a grid with totalSpanCount 3 gives this ad all 3
    // spans.
    return totalSpanCount;
  }

  @Nullable
  public NativeAdWrapper nativeAdWrapped() {
    return nativeAdWrapped_NativeAdWrapper;
  }

  @Override
  public EpoxyMaxNativeAdModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyMaxNativeAdModel_, EpoxyMaxNativeAd> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EpoxyMaxNativeAdModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public String toString() {
    return "EpoxyMaxNativeAdModel_{"
        + "nativeAdWrapped_NativeAdWrapper=" + nativeAdWrapped_NativeAdWrapper
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EpoxyMaxNativeAdModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EpoxyMaxNativeAdModel_ that = (EpoxyMaxNativeAdModel_) o;
    // Listeners are compared only by presence, not by identity, because new listener instances are
    // usually built on every model rebuild.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The wrapper is compared with its own equals, which is the same test used in the diff-aware
    // bind.
    if (nativeAdWrapped_NativeAdWrapper != null ? !nativeAdWrapped_NativeAdWrapper.equals(that.nativeAdWrapped_NativeAdWrapper) : that.nativeAdWrapped_NativeAdWrapper != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals. Two models whose listeners differ only by
    // instance therefore hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null wrapper contributes 0.
    result = 31 * result + (nativeAdWrapped_NativeAdWrapper != null ? nativeAdWrapped_NativeAdWrapper.hashCode() : 0);
    return result;
  }
}
