/*
 * Describes one header row of the settings list as an Epoxy model that shows a nullable title
 * using the recycler_item_settings_header layout. Each setter returns this concrete type, so
 * callers can chain calls and end with addTo on an EpoxyController. Setters that change model
 * state call onMutation first. The two bind hooks check that nothing changed between adding the
 * model and binding it. The four optional listeners are kept in fields and called from the bind,
 * unbind and visibility callbacks. equals and hashCode use the title and whether each listener is
 * set.
 */
package com.syveza.syveza_android_app.features.settings;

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

import org.jetbrains.annotations.Nullable;

public class SettingsListHeaderModel_ extends SettingsListHeaderModel implements GeneratedModel<SettingsListHeaderModel.SettingsListHeaderHolder>, SettingsListHeaderModelBuilder {
  /**
   * Called after each bind. Like the other three listener fields, only whether it is null counts
   * toward equality and hashing; which instance it holds does not.
   */
  private OnModelBoundListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so Epoxy can record this model's state, which the two
    // validateStateHasNotChangedSinceAdded calls later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SettingsListHeaderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsListHeaderModel_ that = (SettingsListHeaderModel_) o;
    // Listeners count only by presence. Two models that differ only in which bound-listener
    // instance they hold compare equal, so swapping one lambda for another does not by itself make
    // the row differ.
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
    // Null-safe title comparison: two null titles are equal, while one null and one non-null are
    // not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.recycler_item_settings_header;
  }

  @Override
  public int hashCode() {
    // Keeps hashCode consistent with equals. Each listener adds 1 or 0, never its own hash. For
    // example, with no listeners and a null title the result is the base hash multiplied by 31
    // five times.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The title comes first, then the base description is appended after the closing brace.
    return "SettingsListHeaderModel_{"
        + "title=" + getTitle()
        + "}"
        + super.toString();
  }

  @Override
  protected SettingsListHeaderModel.SettingsListHeaderHolder createNewHolder() {
    return new SettingsListHeaderModel.SettingsListHeaderHolder();
  }

  @Override
  public void handlePostBind(final SettingsListHeaderModel.SettingsListHeaderHolder object, int position) {
    // The listener runs before the check, so a listener that changes this model during bind makes
    // the check fail with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final SettingsListHeaderModel.SettingsListHeaderHolder object, final int position) {
    // Catches changes made after the model was added to a controller but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SettingsListHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SettingsListHeaderModel_ onBind(
      OnModelBoundListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model that is
    // already added before the field is overwritten. The other listener setters and title follow
    // the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListHeaderModel_ onUnbind(
      OnModelUnboundListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListHeaderModel_ reset() {
    // Returns every field this class holds to its empty state, the title included, and then lets
    // the base class reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.reset();
    return this;
  }

  @Override
  public SettingsListHeaderModel_ title(@Nullable String title) {
    onMutation();
    // A null title is allowed and is kept as given.
    super.setTitle(title);
    return this;
  }

  @Override
  public SettingsListHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsListHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsListHeaderModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SettingsListHeaderModel.SettingsListHeaderHolder object) {
    // Unbind runs the base logic first and the listener second. The two visibility callbacks below
    // use the opposite order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsListHeaderHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener sees this model and its holder before the base class handles the same
      // visibility change.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsListHeaderHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsListHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * A read accessor named like the setter, so the title can be read without calling getTitle.
   */
  @Nullable
  public String title() {
    return super.getTitle();
  }

  @Override
  public SettingsListHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsListHeaderModel_, SettingsListHeaderModel.SettingsListHeaderHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsListHeaderModel_ id(long id) {
    // Each id overload hands its keys to EpoxyModel and returns this, so the id can be set in the
    // middle of a chain.
    super.id(id);
    return this;
  }

  @Override
  public SettingsListHeaderModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsListHeaderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsListHeaderModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsListHeaderModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public SettingsListHeaderModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
