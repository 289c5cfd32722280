/*
 * Concrete Epoxy model for one trending search row, layered on TrendingModel. Setters record text,
 * a click listener and four optional lifecycle listeners, calling onMutation first so the base
 * model can guard against changes after the model is added to a controller. During binding,
 * handlePreBind and handlePostBind recheck that the state stayed the same, and the bound, unbound
 * and visibility callbacks forward to the stored listeners. equals and hashCode compare text and
 * click listener by value but listeners only by presence, which decides whether Epoxy treats a
 * rebuilt model as changed.
 */
package com.syveza.syveza_android_app.features.search;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.syveza.syveza_android_app.R;

import org.jetbrains.annotations.Nullable;

public class TrendingModel_ extends TrendingModel implements GeneratedModel<TrendingModel.TrendingViewHolder>, TrendingModelBuilder {
  /**
   * Each optional listener stays null until it is set, and reset clears all four.
   */
  private OnModelBoundListener<TrendingModel_, TrendingModel.TrendingViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TrendingModel_, TrendingModel.TrendingViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TrendingModel_, TrendingModel.TrendingViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TrendingModel_, TrendingModel.TrendingViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs the base add, then registers the model for debug validation, which the pre-bind and
   * post-bind checks below rely on.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected TrendingModel.TrendingViewHolder createNewHolder() {
    return new TrendingModel.TrendingViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless layout() sets another.
    return R.layout.search_item_trending;
  }

  @Override
  public void handlePostBind(final TrendingModel.TrendingViewHolder object, int position) {
    // The listener runs before the check, so a listener that mutates the model is caught as a
    // change made during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TrendingModel.TrendingViewHolder object,
      final int position) {
    // Detects edits made between addTo and this bind, such as a setter called after the controller
    // built its list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TrendingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrendingModel_ onBind(
      OnModelBoundListener<TrendingModel_, TrendingModel.TrendingViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public TrendingModel_ onUnbind(
      OnModelUnboundListener<TrendingModel_, TrendingModel.TrendingViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Clears this class's state first, calling the base setters directly so no onMutation check
   * fires, and then lets the base reset clear the state EpoxyModel keeps.
   */
  @Override
  public TrendingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public TrendingModel_ text(@Nullable String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * Reads the stored text. Null is allowed, and equals treats two null texts as equal.
   */
  @Nullable
  public String text() {
    return super.getText();
  }

  @Override
  public TrendingModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public TrendingModel_ clickListener(
      @Nullable OnModelClickListener<TrendingModel_, TrendingModel.TrendingViewHolder> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware callback is wrapped into a plain
    // View.OnClickListener, so getClickListener always returns that type.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  /**
   * The layout, spanSizeOverride, id and show overrides only narrow the return type to
   * TrendingModel_ so chaining keeps the concrete type. They call no onMutation here and leave any
   * check to the base methods.
   */
  @Override
  public TrendingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrendingModel_ spanSizeOverride(@androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public TrendingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrendingModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrendingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TrendingModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrendingModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TrendingModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void unbind(TrendingModel.TrendingViewHolder holder) {
    // The base unbind runs first, and then the unbind listener, if one is set, sees the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TrendingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrendingModel_, TrendingModel.TrendingViewHolder> onVisibilityStateChanged_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TrendingModel.TrendingViewHolder object) {
    // The listener hears the new visibility state before the base model does.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TrendingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrendingModel_, TrendingModel.TrendingViewHolder> onVisibilityChanged_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrendingModel.TrendingViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TrendingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrendingModel_ show() {
    super.show();
    return this;
  }

  /**
   * Listeners count only by whether they are set. Two models with different bound listeners but
   * the same text and click listener are equal, so swapping such a listener alone does not make
   * Epoxy rebind the row. The click listener is compared with its own equals, so a new listener
   * object each build usually makes the models differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TrendingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrendingModel_ that = (TrendingModel_) o;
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
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. With base hash h and every field here null, the
    // result is h times 31 to the sixth power, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the text and click listener, then appends the base model's own description.
    return "TrendingModel_{"
        + "text=" + getText()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
