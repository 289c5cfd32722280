/*
 * Epoxy model for a header row, with a header string, an action string, an action-button flag and
 * a click listener. Each builder-style setter calls onMutation before changing state. The bind
 * hooks check that the state has not changed since the model was added, so a model must not be
 * altered once it is in a controller. Optional bind, unbind and visibility listeners are stored
 * here and called alongside the parent class's hooks. equals and hashCode decide when Epoxy
 * rebinds a row, so every field that affects the view takes part in them.
 */
package com.syveza.syveza_android_app.shared;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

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
 * Generated model of {@link HeaderModel}: every setter returns this type so calls can be chained,
 * and two instances are equal only when every shown field matches.
 */
public class HeaderModel_ extends HeaderModel implements GeneratedModel<HeaderModel.HeaderViewHolder>, HeaderModelBuilder {
  /**
   * Each of these four is null until set through its on* method, and reset clears all four.
   */
  private OnModelBoundListener<HeaderModel_, HeaderModel.HeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModel.HeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HeaderModel_, HeaderModel.HeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first. The debug path then records its state, which handlePreBind
    // and handlePostBind later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeaderModel_)) return false;
    // The parent class's own equals compares its fields first.
    if (!super.equals(o)) return false;
    HeaderModel_ that = (HeaderModel_) o;
    // Listeners count only by presence. Two models whose bind listeners differ but are both set
    // are equal, so replacing a listener alone does not rebind the row.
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
    // The resource ids compare as ints; 0 stands for unset, the value reset writes.
    if (getHeaderText() != that.getHeaderText()) {
      return false;
    }
    if (getActionText() != that.getActionText()) {
      return false;
    }
    // Click listeners compare with equals. A listener object made anew on each model build makes
    // the models unequal and rebinds the row, unless its class overrides equals.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getShowActionButton() != that.getShowActionButton()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hashes each listener by presence only, as 1 or 0, to agree with equals; models that are
    // equal under equals always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getHeaderText();
    result = 31 * result + getActionText();
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getShowActionButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The parent's string is appended after this model's fields.
    return "HeaderModel_{" +
        "headerText=" + getHeaderText() +
        ", actionText=" + getActionText() +
        ", clickListener=" + getClickListener() +
        ", showActionButton=" + getShowActionButton() +
        "}" +
        super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when layout() has not set another layout.
    return R.layout.recycler_item_header;
  }

  @Override
  public HeaderModel_ headerText(@StringRes int headerText) {
    // onMutation runs before the write, so a change to a model already in a controller is reported
    // before the state moves.
    onMutation();
    super.setHeaderText(headerText);
    return this;
  }

  @StringRes
  public int headerText() {
    // Reading does not call onMutation, since it leaves the model unchanged.
    return super.getHeaderText();
  }

  @Override
  public HeaderModel_ actionText(@StringRes int actionText) {
    onMutation();
    super.setActionText(actionText);
    return this;
  }

  @StringRes
  public int actionText() {
    return super.getActionText();
  }

  @Override
  public HeaderModel_ clickListener(@Nullable OnModelClickListener<HeaderModel_, HeaderModel.HeaderViewHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      // null clears the listener; the cast selects the View.OnClickListener overload of the
      // parent's setter.
      super.setClickListener((View.OnClickListener) null);
    } else {
      // The wrapper turns the model-aware listener into a View.OnClickListener, so both overloads
      // store the same type.
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public HeaderModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public HeaderModel_ showActionButton(boolean showActionButton) {
    onMutation();
    super.setShowActionButton(showActionButton);
    return this;
  }

  public boolean showActionButton() {
    return super.getShowActionButton();
  }

  @Override
  public void handlePostBind(final HeaderModel.HeaderViewHolder object, int position) {
    // The bound listener runs before the check, so a listener that changes the model during bind
    // is caught right after.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final HeaderModel.HeaderViewHolder object, final int position) {
    // Catches changes made after the model was added to the controller but before its view was
    // bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HeaderModel.HeaderViewHolder createNewHolder() {
    // Each new row view gets a fresh, empty holder.
    return new HeaderModel.HeaderViewHolder();
  }

  @Override
  public HeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderModel_ reset() {
    // Returns every field to its default: listeners null, both text ids 0, no click listener and
    // showActionButton false. The parent then resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHeaderText(0);
    super.setActionText(0);
    super.setClickListener((View.OnClickListener) null);
    super.setShowActionButton(false);
    super.reset();
    return this;
  }

  @Override
  public void unbind(HeaderModel.HeaderViewHolder object) {
    // The unbind listener runs after the parent has unbound the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderModel_ onBind(OnModelBoundListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener) {
    // Listener setters also call onMutation, since listener presence is part of equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModel_ onUnbind(OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HeaderModel_, HeaderModel.HeaderViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderModel.HeaderViewHolder object) {
    // The caller's listener sees the visibility change before the parent handles it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderModel.HeaderViewHolder object) {
    // Same order as onVisibilityChanged: the caller's listener first, then the parent.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
