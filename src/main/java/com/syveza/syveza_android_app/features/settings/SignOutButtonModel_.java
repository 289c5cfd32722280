/*
 * Builds the Epoxy list item for the sign-out button on top of SignOutButtonModel, adding a
 * chainable builder, four optional lifecycle listeners and debug checks. The listener and
 * click-listener setters call onMutation before storing anything, so Epoxy can reject a change
 * made after the model is in a controller. addTo records the model's hashCode as a baseline, and
 * both bind hooks compare the current hashCode against it. equals and hashCode decide when Epoxy
 * rebinds: listeners count only by presence, and the click listener counts by value.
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

/**
 * Model for the sign out button.
 */
public class SignOutButtonModel_ extends SignOutButtonModel
    implements GeneratedModel<SignOutButtonModel.SignOutButtonHolder>, SignOutButtonModelBuilder {
  /**
   * Lifecycle listeners: each is null until set through its builder method and is cleared by
   * reset, and only whether one is set takes part in equality.
   */
  private OnModelBoundListener<SignOutButtonModel_, SignOutButtonHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SignOutButtonModel_, SignOutButtonHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SignOutButtonModel_, SignOutButtonHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SignOutButtonModel_, SignOutButtonHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model must be added before the validation step, which stores the current hashCode as the
    // baseline that the bind-time checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SignOutButtonModel_)) return false;
    if (!super.equals(o)) return false;
    SignOutButtonModel_ that = (SignOutButtonModel_) o;
    // Listeners are compared only by whether they are set, so a fresh lambda passed on every model
    // build does not count as a change and force a rebind; only adding or removing one does.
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
    // The click listener is compared with its own equals, so a new instance counts as a change
    // unless its equals reports the two as equal.
    if ((getSignOutClickListener() != null ? !getSignOutClickListener().equals(that.getSignOutClickListener()) : that.getSignOutClickListener() != null)) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() has not set another resource.
    return R.layout.button_sign_out;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener flag adds 1 or 0 after multiplying by 31, matching equals; for example a super
    // hash of 10 with only the bound listener set gives 311, then 9641, 298871 and 9265001 before
    // the click listener term.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSignOutClickListener() != null ? getSignOutClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignOutButtonModel_{"
        + "signOutClickListener=" + getSignOutClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected SignOutButtonHolder createNewHolder() {
    // Epoxy calls this for each new view, so each view gets its own holder.
    return new SignOutButtonHolder();
  }

  @Override
  public void handlePostBind(final SignOutButtonHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during bind
    // is reported with this message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SignOutButtonHolder object,
      final int position) {
    // Once the model has been added, this throws if its hashCode differs from the one recorded at
    // add time, catching edits made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SignOutButtonModel_ hide() {
    // Like show, layout, spanSizeOverride and the id overloads, this delegates and returns this
    // typed as SignOutButtonModel_ so calls can be chained.
    super.hide();
    return this;
  }

  @Override
  public SignOutButtonModel_ onBind(
      OnModelBoundListener<SignOutButtonModel_, SignOutButtonHolder> onModelBoundListener) {
    // onMutation comes before the store, so a model already added to a controller is rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SignOutButtonModel_ onUnbind(
      OnModelUnboundListener<SignOutButtonModel_, SignOutButtonHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SignOutButtonModel_ reset() {
    // Clears this class's state directly, including the click listener through the superclass
    // setter, then lets the superclass restore its own defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSignOutClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public SignOutButtonModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SignOutButtonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SignOutButtonModel_ signOutClickListener(
      @Nullable OnModelClickListener<SignOutButtonModel_, SignOutButtonHolder> signOutClickListener) {
    onMutation();
    // Null clears the listener; otherwise the listener is wrapped so that a click hands it this
    // model, its holder, the clicked view and the position.
    if (signOutClickListener == null) {
      super.setSignOutClickListener(null);
    } else {
      super.setSignOutClickListener(new WrappedEpoxyModelClickListener<SignOutButtonModel_, SignOutButtonHolder>(signOutClickListener));
    }
    return this;
  }

  @Override
  public SignOutButtonModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SignOutButtonHolder object) {
    // The superclass unbind runs first, then the unbound listener receives the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SignOutButtonHolder object) {
    // The listener is told before the superclass handler runs; visibility state changes follow the
    // same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SignOutButtonHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SignOutButtonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SignOutButtonModel_ signOutClickListener(@Nullable View.OnClickListener signOutClickListener) {
    onMutation();
    // A plain click listener is stored as given, without wrapping, so it receives only the clicked
    // view.
    super.setSignOutClickListener(signOutClickListener);
    return this;
  }

  @Override
  public SignOutButtonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SignOutButtonModel_, SignOutButtonHolder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public SignOutButtonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SignOutButtonModel_, SignOutButtonHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Nullable
  public View.OnClickListener signOutClickListener() {
    // Returns whatever was stored, which is the wrapper when the model-aware overload set it.
    return super.getSignOutClickListener();
  }

  @Override
  public SignOutButtonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SignOutButtonModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SignOutButtonModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SignOutButtonModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SignOutButtonModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SignOutButtonModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key,id);
    return this;
  }
}
