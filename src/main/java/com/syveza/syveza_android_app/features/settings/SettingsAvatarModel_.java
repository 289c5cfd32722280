/*
 * Defines the settings avatar row of an Epoxy list on top of SettingsAvatarModel, with chainable
 * setters for the image URI, the click listener, the id, the layout and visibility, plus optional
 * bind, unbind and visibility callbacks. The URI and click-listener setters and the callback
 * setters call onMutation before writing, so Epoxy can catch a change made after the model was
 * added to a controller. The model is checked again just before and just after binding. equals and
 * hashCode compare the URI and click listener by value but the four callbacks only by whether each
 * is set. The row inflates layout_settings_avatar.
 */
package com.syveza.syveza_android_app.features.settings;

import android.net.Uri;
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

public class SettingsAvatarModel_ extends SettingsAvatarModel
    implements GeneratedModel<SettingsAvatarModel.SettingsAvatarViewHolder>, SettingsAvatarModelBuilder {
  /**
   * Optional callback; null means none. This field and the three below take part in equals and
   * hashCode only by being set or unset, never by identity.
   */
  private OnModelBoundListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SettingsAvatarModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it is added, giving the two
    // validateStateHasNotChangedSinceAdded checks around binding a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SettingsAvatarModel_)) return false;
    if (!super.equals(o)) return false;
    SettingsAvatarModel_ that = (SettingsAvatarModel_) o;
    // Two models with different non-null listeners here still count as equal, so handing in a
    // fresh lambda on each rebuild does not by itself make Epoxy rebind the row.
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
    if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
      return false;
    }
    if (getAvatarClickListener() != null ? !getAvatarClickListener().equals(that.getAvatarClickListener()) : that.getAvatarClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.layout_settings_avatar;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0 to keep hashCode consistent with equals; for example, with only
    // onBind set, this step gives 31 * super.hashCode() + 1 before the next three steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
    result = 31 * result + (getAvatarClickListener() != null ? getAvatarClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsAvatarModel_{" +
        "imageUri=" + getImageUri() +
        ", avatarClickListener=" + getAvatarClickListener() +
        "}" + super.toString();
  }

  @Override
  protected SettingsAvatarModel.SettingsAvatarViewHolder createNewHolder() {
    return new SettingsAvatarModel.SettingsAvatarViewHolder();
  }

  @Override
  public void handlePostBind(final SettingsAvatarModel.SettingsAvatarViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that changes this model makes this check
    // fail with the message given here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SettingsAvatarModel.SettingsAvatarViewHolder object, final int position) {
    // Catches changes made between addTo and this bind, such as calling a setter from outside the
    // controller's build pass.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SettingsAvatarModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SettingsAvatarModel_ imageUri(@Nullable Uri imageUri) {
    // onMutation comes before the write, so a change to a model already added to a controller is
    // caught before the stored URI changes.
    onMutation();
    super.setImageUri(imageUri);
    return this;
  }

  @Override
  public SettingsAvatarModel_ onBind(
      OnModelBoundListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsAvatarModel_ onUnbind(
      OnModelUnboundListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsAvatarModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The base fields are cleared through the super setters, and super.reset then clears the state
    // held by EpoxyModel.
    super.setImageUri(null);
    super.setAvatarClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public SettingsAvatarModel_ avatarClickListener(
      @Nullable OnModelClickListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> avatarClickListener) {
    onMutation();
    // A null stays null. A non-null listener is wrapped in WrappedEpoxyModelClickListener, which
    // turns it into a View.OnClickListener that reports this model and its holder on each click.
    if (avatarClickListener == null) {
      super.setAvatarClickListener(null);
    } else {
      super.setAvatarClickListener(new WrappedEpoxyModelClickListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder>(avatarClickListener));
    }
    return this;
  }

  @Override
  public SettingsAvatarModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SettingsAvatarModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsAvatarModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SettingsAvatarModel.SettingsAvatarViewHolder object) {
    // The base unbind runs first, and only then the user's unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Nullable
  public Uri imageUri() {
    return super.getImageUri();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsAvatarModel.SettingsAvatarViewHolder object) {
    // The user's listener sees the change before the base class handles it. The same order is used
    // in onVisibilityStateChanged below.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SettingsAvatarModel.SettingsAvatarViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SettingsAvatarModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsAvatarModel_ avatarClickListener(@Nullable View.OnClickListener avatarClickListener) {
    onMutation();
    super.setAvatarClickListener(avatarClickListener);
    return this;
  }

  @Override
  public SettingsAvatarModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SettingsAvatarModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns whatever the base class holds. After the OnModelClickListener overload, this is the
   * wrapper rather than the listener that was passed in.
   */
  @Nullable
  public View.OnClickListener avatarClickListener() {
    return super.getAvatarClickListener();
  }


  /**
   * The id overloads pass the key to EpoxyModel and return this typed as SettingsAvatarModel_, so
   * a chain keeps the subclass's setters.
   */
  @Override
  public SettingsAvatarModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsAvatarModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsAvatarModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SettingsAvatarModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsAvatarModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SettingsAvatarModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }
}
