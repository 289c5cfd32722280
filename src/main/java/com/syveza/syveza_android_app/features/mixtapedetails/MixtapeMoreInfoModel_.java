/*
 * Epoxy model for a list row showing a mixtape title and description, with builder-style setters,
 * listener hooks and the bind-time checks the Epoxy runtime calls. Setters call onMutation before
 * changing state and return this, so calls chain and the base class sees each edit. addTo
 * registers the model and starts debug validation, which handlePreBind and handlePostBind later
 * use to check that the model was not changed after being added or during binding. equals and
 * hashCode cover the two text values and only whether each of the four listeners is set, which is
 * what Epoxy's diffing compares to decide whether a row needs rebinding.
 */
package com.syveza.syveza_android_app.features.mixtapedetails;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MixtapeMoreInfoModel_ extends MixtapeMoreInfoModel implements GeneratedModel<MixtapeMoreInfoModel.MixtapeMoreInfoViewHolder>, MixtapeMoreInfoModelBuilder {
  /**
   * The four listener fields are invoked from the bind, unbind and visibility callbacks below and
   * count in equals and hashCode by presence alone.
   */
  private OnModelBoundListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added, so later
    // validateStateHasNotChangedSinceAdded calls can detect edits made afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MixtapeMoreInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MixtapeMoreInfoModel_ that = (MixtapeMoreInfoModel_) o;
    // Listeners count only by whether they are set, not by identity, so swapping one non-null
    // listener for another leaves two models equal and the row is not rebound for that change
    // alone.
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
    // Null-safe comparison: two null titles are equal, while a null and a non-null title are not.
    if (getMixtapeTitle() != null ? !getMixtapeTitle().equals(that.getMixtapeTitle()) : that.getMixtapeTitle() != null) {
      return false;
    }
    if (getMixtapeDescription() != null ? !getMixtapeDescription().equals(that.getMixtapeDescription()) : that.getMixtapeDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when no layout(int) call has supplied another resource.
    return R.layout.recycler_item_mixtape_title_description;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so each listener adds 1 if set or 0 if not. For example, with
    // super.hashCode() of 0, only the bound listener set and null title and description, result
    // runs 1, 31, 961, 29791, 923521, then 28629151; larger values wrap on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMixtapeTitle() != null ? getMixtapeTitle().hashCode() : 0);
    result = 31 * result + (getMixtapeDescription() != null ? getMixtapeDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows both text fields but not the listeners, then appends the base class's string.
    return "MixtapeMoreInfoModel_{"
        + "mixtapeTitle=" + getMixtapeTitle()
        + ", mixtapeDescription=" + getMixtapeDescription()
        + "}"
        + super.toString();
  }

  @Override
  protected MixtapeMoreInfoViewHolder createNewHolder() {
    // Gives each newly created view its own fresh holder.
    return new MixtapeMoreInfoViewHolder();
  }

  @Override
  public void handlePostBind(MixtapeMoreInfoViewHolder object, int position) {
    // The listener runs before the check, so a bound listener that changes the model is caught by
    // the validation with the during-the-bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, MixtapeMoreInfoViewHolder object,
      final int position) {
    // Catches edits made between addTo and binding, such as calling a setter on a model already
    // handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MixtapeMoreInfoModel_ hide() {
    super.hide();
    return this;
  }

  @NotNull
  public String mixtapeDescription() {
    // Read-only accessor named like the builder setter; it returns the base field unchanged.
    return super.getMixtapeDescription();
  }

  @Nullable
  public String mixtapeTitle() {
    return super.getMixtapeTitle();
  }

  @Override
  public MixtapeMoreInfoModel_ mixtapeDescription(@NotNull String mixtapeDescription) {
    // onMutation runs before the value is stored so the base class can react to a change on a
    // model that may already be added; the base setter does the actual store.
    onMutation();
    super.setMixtapeDescription(mixtapeDescription);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ mixtapeTitle(@Nullable String mixtapeTitle) {
    onMutation();
    super.setMixtapeTitle(mixtapeTitle);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ onBind(
      OnModelBoundListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelBoundListener) {
    onMutation();
    // Replacing or clearing a listener changes equality only when it switches between null and
    // non-null.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ onUnbind(
      OnModelUnboundListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MixtapeMoreInfoModel_, MixtapeMoreInfoViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MixtapeMoreInfoViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The custom listener sees the event before the base class handles it.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MixtapeMoreInfoViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MixtapeMoreInfoModel_ reset() {
    // Clears all four listeners and both text fields before the base reset. After this the
    // description is empty until it is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMixtapeTitle(null);
    super.setMixtapeDescription("");
    super.reset();
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public void unbind(MixtapeMoreInfoViewHolder holder) {
    // Unlike bind, the base unbind runs first and the listener is told afterwards.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MixtapeMoreInfoModel_ id(long id) {
    // These id overloads forward to the base and narrow the return type, so chained calls keep
    // access to the builder methods.
    super.id(id);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MixtapeMoreInfoModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
