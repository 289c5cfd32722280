/*
 * Implements the loading-row model on top of LoadingModel. Setters record a change through
 * onMutation, store the value and return this model for chaining. The bind, unbind and visibility
 * hooks forward to any listener held in the four fields, before or after the base behaviour. The
 * library checks a model by comparing its state when added to a controller with its state at bind
 * time, and that state is what equals and hashCode cover: the visibility, plus only whether each
 * listener is set. reset clears every listener and puts visibility back to 0 before the base
 * reset.
 */
package com.syveza.syveza_android_app.shared;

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

/**
 * Generated model of {@link LoadingModel}: every setter returns this type so calls can be chained,
 * and two instances are equal only when the visibility matches.
 */
public class LoadingModel_ extends LoadingModel implements GeneratedModel<LoadingModel.LoadingViewHolder>, LoadingModelBuilder {
  /**
   * Optional callbacks, null when unset. Each is stored by its setter, cleared by reset and run
   * from the matching bind, unbind or visibility hook below.
   */
  private OnModelBoundListener<LoadingModel_, LoadingModel.LoadingViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingModel_, LoadingModel.LoadingViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.LoadingViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.LoadingViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, then registered for debug validation, which records its state at
    // this point so that onMutation, handlePreBind and handlePostBind can detect a later change.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LoadingModel_)) return false;
    // The base comparison runs first. The listener checks below test only whether each side has
    // one set, never the listener objects, so two models with different listener instances still
    // compare equal.
    if (!super.equals(o)) return false;
    LoadingModel_ that = (LoadingModel_) o;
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
    // Visibility is the only value field compared. A model at VISIBLE (0) and one at GONE (8) are
    // unequal, so that row is updated.
    if (getVisibility() != that.getVisibility()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not. With base hash h, no listeners and
    // visibility 8, the result is h·31⁵ + 8 = h·28629151 + 8, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getVisibility();
    return result;
  }

  @Override
  public String toString() {
    return "LoadingModel_{" +
        "visibility=" + getVisibility() +
        "}" +
        super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever no layout has been set through layout(int).
    return R.layout.recycler_item_loading;
  }

  @Override
  public LoadingModel_ visibility(int visibility) {
    // onMutation comes before the change, so a change to a model already added to a controller can
    // be caught.
    onMutation();
    super.setVisibility(visibility);
    return this;
  }

  /**
   * Getter overload that reads the stored value without calling onMutation.
   */
  public int visibility() {
    return super.getVisibility();
  }

  @Override
  public void handlePostBind(final LoadingModel.LoadingViewHolder object, int position) {
    // The bound listener runs before the state check, so any change the listener makes to the
    // model is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final LoadingModel.LoadingViewHolder object, final int position) {
    // Runs before the holder is bound. It catches changes made between addTo and binding by
    // comparing the current state with the state recorded then.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LoadingModel_ show() {
    // show, hide, layout, the id overloads and spanSizeOverride only delegate to the base and
    // return this model, narrowing the return type for chaining.
    super.show();
    return this;
  }

  @Override
  public LoadingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LoadingModel.LoadingViewHolder createNewHolder() {
    // Each call returns a new, unbound holder.
    return new LoadingModel.LoadingViewHolder();
  }

  @Override
  public LoadingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LoadingModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LoadingModel_ reset() {
    // Clears all four listeners. setVisibility is called on the base directly, so, unlike
    // visibility(int), reset does not go through onMutation.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // 0 is View.VISIBLE, the value a fresh model starts from. The base reset runs last.
    super.setVisibility(0);
    super.reset();
    return this;
  }

  @Override
  public void unbind(LoadingModel.LoadingViewHolder object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingModel_ onBind(OnModelBoundListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener) {
    // Like every listener setter, this records a mutation first. Because equals counts only
    // presence, swapping one listener for another leaves the model equal, while setting or
    // clearing one changes it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingModel_ onUnbind(OnModelUnboundListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LoadingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.LoadingViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingModel.LoadingViewHolder object) {
    // The listener is told before the base implementation, with the percentages and pixel sizes
    // passed through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingModel.LoadingViewHolder object) {
    // The state value reaches the listener first, then the base implementation.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
