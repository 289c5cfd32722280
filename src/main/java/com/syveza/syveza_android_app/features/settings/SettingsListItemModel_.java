/*
 * Turns SettingsListItemModel into a concrete Epoxy list model for one settings row, built from a
 * type, a value and a click listener and inflated from layout_settings_item. Each fluent setter
 * calls onMutation before writing through the superclass setters, so Epoxy can flag changes made
 * to a model already added to a controller. handlePreBind and handlePostBind then check that
 * nothing changed between addTo and the end of binding. Four optional lifecycle listeners are kept
 * here and called from the bind, unbind and visibility callbacks. equals and hashCode cover the
 * row data, plus only whether each listener is set, and Epoxy compares models with them when
 * diffing.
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

public class SettingsListItemModel_ extends SettingsListItemModel
    implements GeneratedModel<SettingsListItemModel.SettingsListItemViewHolder>,
        SettingsListItemModelBuilder {
  /**
   * These are optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. When one is null, the matching event makes no call, and reset clears all
   * four.
   */
  private OnModelBoundListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first. This call then adds the model in the way that lets the later
    // validateStateHasNotChangedSinceAdded checks detect changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public SettingsListItemModel_ type(@Nullable String type) {
    // onMutation must come before the write so that Epoxy can report a change to a model that is
    // already part of a controller.
    onMutation();
    super.setType(type);
    return this;
  }

  @Nullable
  public String type() {
    return super.getType();
  }

  @Override
  public SettingsListItemModel_ value(@Nullable String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  @Nullable
  public String value() {
    return super.getValue();
  }

  @Override
  public SettingsListItemModel_ settingClickListener(
      @Nullable OnModelClickListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> settingClickListener) {
    onMutation();
    // A null argument clears the handler. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, which is all the superclass stores, so settingClickListener() returns
    // that wrapper, not the argument.
    if (settingClickListener == null) {
      super.setSettingClickListener(null);
    } else {
      super.setSettingClickListener(new WrappedEpoxyModelClickListener(settingClickListener));
    }
    return this;
  }

  @Override
  public SettingsListItemModel_ settingClickListener(
      @Nullable View.OnClickListener settingClickListener) {
    onMutation();
    super.setSettingClickListener(settingClickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener settingClickListener() {
    return super.getSettingClickListener();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The model inflates this layout unless layout() sets another one.
    return R.layout.layout_settings_item;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also rejects null, so no null check is needed before the cast.
    if (!(o instanceof SettingsListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsListItemModel_ that = (SettingsListItemModel_) o;
    // Lifecycle listeners count only by presence, not identity. Two models that set different
    // lambdas in the same slot still compare equal, so a new lambda on each build does not by
    // itself make the row look changed.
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
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    // The click listener is compared with its own equals. Unless its type defines equals, a new
    // listener instance on each build makes the models unequal.
    if (getSettingClickListener() != null ? !getSettingClickListener().equals(that.getSettingClickListener()) : that.getSettingClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term, so equal models hash alike. If super.hashCode() is h, only the
    // bound listener is set and every other field is null, the steps give 31^7·h + 31^6, wrapping
    // on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getSettingClickListener() != null ? getSettingClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // super.toString() is appended after the closing brace, so the row fields print first,
    // followed by the base model's own description.
    return "SettingsListItemModel_{"
        + "type=" + getType()
        + ", value=" + getValue()
        + ", settingClickListener=" + getSettingClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected SettingsListItemModel.SettingsListItemViewHolder createNewHolder() {
    return new SettingsListItemModel.SettingsListItemViewHolder();
  }

  @Override
  public void handlePostBind(final SettingsListItemModel.SettingsListItemViewHolder object, int position) {
    // This runs once the holder has been bound. The validation comes after the listener, so a
    // bound listener that mutates the model is also reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final SettingsListItemModel.SettingsListItemViewHolder object, final int position) {
    // Checks, before any binding work, that the model was not changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SettingsListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SettingsListItemModel_ onBind(
      OnModelBoundListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListItemModel_ onUnbind(
      OnModelUnboundListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListItemModel_ reset() {
    // Clears the listeners, then the row fields through the super setters rather than the fluent
    // ones, so reset does not go through onMutation. Only then does super.reset() restore the base
    // model's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setType(null);
    super.setValue(null);
    super.setSettingClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public void unbind(SettingsListItemModel.SettingsListItemViewHolder object) {
    // The superclass unbind runs first, so the unbound listener is called after the model's own
    // unbind work on the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SettingsListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsListItemModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      SettingsListItemModel.SettingsListItemViewHolder object) {
    // The registered listener is notified before the superclass handles the same event.
    // onVisibilityStateChanged below keeps the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SettingsListItemModel.SettingsListItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener) {
    // Replacing a listener counts as a mutation, like any row field, because the listener's
    // presence feeds equals and hashCode.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsListItemModel_, SettingsListItemModel.SettingsListItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsListItemModel_ id(long id) {
    // Each id overload passes its keys to the base model and returns this typed as
    // SettingsListItemModel_, so a chain can go on to the row setters. The base model uses the
    // resulting id to match this row across list updates.
    super.id(id);
    return this;
  }

  @Override
  public SettingsListItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsListItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsListItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsListItemModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SettingsListItemModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }
}
