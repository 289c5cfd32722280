/*
 * Concrete Epoxy model for the change-password button. It stores optional bound, unbound and
 * visibility listeners, calls them from Epoxy's bind and visibility callbacks, and passes the
 * click listener to the parent's setter. Every setter calls onMutation before changing state.
 * After addTo, handlePreBind and handlePostBind check that the model has not changed, so configure
 * a model fully before adding it. equals and hashCode use only whether each lifecycle listener is
 * set, plus the click listener. Epoxy relies on them when diffing to decide whether a row must
 * rebind.
 */
package com.syveza.syveza_android_app.features.settings;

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

public class ChangePasswordButtonModel_ extends ChangePasswordButtonModel implements GeneratedModel<ChangePasswordButtonModel.ChangePasswordButtonHolder>, ChangePasswordButtonModelBuilder {
  /**
   * The four listener fields are optional. equals and hashCode look only at whether they are null,
   * so replacing one non-null listener with another does not mark the model as changed.
   */
  private OnModelBoundListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the parent has added the model. That way the checks in handlePreBind and
    // handlePostBind have a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChangePasswordButtonModel_)) return false;
    if (!super.equals(o)) return false;
    ChangePasswordButtonModel_ that = (ChangePasswordButtonModel_) o;
    // Listeners count only as present or absent: two models with different non-null bind listeners
    // are still equal here.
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
    // The click listener is the only field compared with equals. A new listener that is not equal
    // to the old one makes the models differ, so the row is rebound.
    if (getChangePasswordClickListener() != null ? !getChangePasswordClickListener().equals(that.getChangePasswordClickListener()) : that.getChangePasswordClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, with only a bind listener set, this
    // step gives 31 * super.hashCode() + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // This must use the same fields as equals, so that equal models always produce equal hashes.
    result = 31 * result + (getChangePasswordClickListener() != null ? getChangePasswordClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed, followed by the parent's text; the lifecycle listeners
    // are left out.
    return "ChangePasswordButtonModel_{"
        + "changePasswordClickListener=" + getChangePasswordClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ChangePasswordButtonModel.ChangePasswordButtonHolder object, final int position) {
    // Fails if any setter ran after addTo and before this bind. It compares against the state
    // recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChangePasswordButtonModel.ChangePasswordButtonHolder object, int position) {
    // The bound listener runs after the view is bound. The check that follows catches any setter
    // called from inside the listener or the bind itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ChangePasswordButtonModel.ChangePasswordButtonHolder object) {
    // The parent's unbind runs first, then the unbound listener. The visibility callbacks below
    // use the opposite order: listener first, then parent.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used when layout() has not been called.
    return R.layout.button_change_password;
  }

  @Override
  protected ChangePasswordButtonModel.ChangePasswordButtonHolder createNewHolder() {
    return new ChangePasswordButtonModel.ChangePasswordButtonHolder();
  }

  @Override
  public ChangePasswordButtonModel_ onBind(
      OnModelBoundListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation comes before the write, so a change to a model that has already been added is
    // caught before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ onUnbind(
      OnModelUnboundListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ChangePasswordButtonModel.ChangePasswordButtonHolder object) {
    // The listener sees the new state before the parent's own handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChangePasswordButtonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalHeightVisible, int totalWidthVisible,
      ChangePasswordButtonModel.ChangePasswordButtonHolder object) {
    // The listener gets the same four measurements as the parent, in the same order, with the
    // model and holder added first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public ChangePasswordButtonModel_ changePasswordClickListener(
      @Nullable OnModelClickListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> changePasswordClickListener) {
    onMutation();
    // A non-null OnModelClickListener is wrapped as a View.OnClickListener, so the parent stores
    // only one listener type. Null clears the stored listener rather than wrapping null.
    if (changePasswordClickListener == null) {
      super.setChangePasswordClickListener(null);
    } else {
      super.setChangePasswordClickListener(new WrappedEpoxyModelClickListener<>(changePasswordClickListener));
    }
    return this;
  }

  @Nullable
  public View.OnClickListener changePasswordClickListener() {
    return super.getChangePasswordClickListener();
  }

  @Override
  public ChangePasswordButtonModel_ changePasswordClickListener(
      @Nullable View.OnClickListener changePasswordClickListener) {
    onMutation();
    super.setChangePasswordClickListener(changePasswordClickListener);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ id(long id) {
    // The id, layout and span overloads leave the work to the parent and only return this class,
    // so chaining keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ reset() {
    // Clears all four listeners and the click listener before the parent's reset, so a reused
    // model keeps no callbacks from its earlier setup.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setChangePasswordClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ hide() {
    // Showing and hiding keep the parent's behavior and only narrow the return type for chaining.
    super.hide();
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChangePasswordButtonModel_ show(boolean show) {
    super.show(show);
    return this;
  }
}
