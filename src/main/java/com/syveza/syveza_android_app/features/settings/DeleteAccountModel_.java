/*
 * Epoxy model for a delete-account button that adds optional bind, unbind and visibility
 * listeners, plus fluent setters, on top of DeleteAccountModel, which holds the click listener.
 * Each setter that changes state calls onMutation first. addTo records the model's state so that
 * handlePreBind and handlePostBind can detect changes made after the model was added or during
 * binding. Binding runs handlePreBind, then the bind, then handlePostBind, which fires the bound
 * listener before validating again; unbind runs the parent's unbind before the unbound listener.
 * equals and hashCode decide whether Epoxy treats a rebuilt model as changed.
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
 * Generated file. Do not modify! 
 */
public class DeleteAccountModel_ extends DeleteAccountModel
    implements GeneratedModel<DeleteAccountModel.DeleteAccountHolder>, DeleteAccountModelBuilder {
  /**
   * Fired from handlePostBind after the view is bound; set through onBind, and counted only by
   * presence in equals and hashCode.
   */
  private OnModelBoundListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state once it joins the controller; the later
    // validateStateHasNotChangedSinceAdded calls compare against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeleteAccountModel_)) return false;
    if (!super.equals(o)) return false;
    DeleteAccountModel_ that = (DeleteAccountModel_) o;
    // Listeners are compared only by whether they are set, so rebuilding with a fresh lambda does
    // not count as a change or force a rebind, while switching between set and null does.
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
    // The click listener, unlike the hooks above, is compared with its own equals, so a new
    // listener instance counts as a change unless its equals says otherwise.
    if (getDeleteAccountClickListener() != null ? !getDeleteAccountClickListener().equals(that.getDeleteAccountClickListener()) : that.getDeleteAccountClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.button_delete_account;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds a 1 or 0 flag to match the presence-only check in equals; with parent
    // hash h and only the bound listener set, the steps give 31^4·(31h+1) plus the click
    // listener's hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getDeleteAccountClickListener() != null ? getDeleteAccountClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeleteAccountModel_{"
        + "deleteAccountClickListener=" + getDeleteAccountClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected DeleteAccountHolder createNewHolder() {
    return new DeleteAccountHolder();
  }

  @Override
  public void handlePostBind(final DeleteAccountHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during the bind is
    // reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DeleteAccountHolder object, final int position) {
    // Fails when the model changed between addTo and binding, for example when a setter was called
    // after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DeleteAccountModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DeleteAccountModel_ onBind(
      OnModelBoundListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public DeleteAccountModel_ onUnbind(
      OnModelUnboundListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public DeleteAccountModel_ reset() {
    // Clears every listener here, including the click listener held by the parent, before the
    // parent resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDeleteAccountClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public DeleteAccountModel_ deleteAccountClickListener(
      @Nullable OnModelClickListener<DeleteAccountModel_, DeleteAccountHolder> deleteAccountClickListener) {
    onMutation();
    // A null listener clears the click handler directly instead of wrapping null.
    if (deleteAccountClickListener == null) {
      super.setDeleteAccountClickListener(null);
    } else {
      // The wrapper is stored as a View.OnClickListener and passes this model, its holder and the
      // clicked view on to the typed callback.
      super.setDeleteAccountClickListener(new WrappedEpoxyModelClickListener<DeleteAccountModel_, DeleteAccountHolder>(deleteAccountClickListener));
    }
    return this;
  }

  @Override
  public DeleteAccountModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeleteAccountModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeleteAccountModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(DeleteAccountHolder object) {
    super.unbind(object);
    // The parent's unbind runs first, so the unbound listener sees the holder after the parent has
    // finished with it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeleteAccountHolder object) {
    // The listener is told before the parent handles the change; onVisibilityStateChanged below
    // keeps the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeleteAccountHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeleteAccountModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeleteAccountModel_ deleteAccountClickListener(
      @Nullable View.OnClickListener deleteAccountClickListener) {
    onMutation();
    // Stored as given, without wrapping, so the callback gets only the clicked view.
    super.setDeleteAccountClickListener(deleteAccountClickListener);
    return this;
  }

  @Override
  public DeleteAccountModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public DeleteAccountModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Nullable
  public View.OnClickListener deleteAccountClickListener() {
    // Returns whatever the parent holds, which is the wrapper object rather than the passed
    // listener when it was set through the model-click overload.
    return super.getDeleteAccountClickListener();
  }

  @Override
  public DeleteAccountModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeleteAccountModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeleteAccountModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeleteAccountModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeleteAccountModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeleteAccountModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
