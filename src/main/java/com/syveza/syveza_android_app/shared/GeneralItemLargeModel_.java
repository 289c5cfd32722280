/*
 * Extends GeneralItemLargeModel with a chainable builder for an Epoxy list row, where each
 * property setter calls onMutation, stores the value through the superclass and returns this. When
 * the model is added to a controller, debug validation starts, and handlePreBind and
 * handlePostBind then check that the model was not changed after it was added or while it was
 * being bound. Four optional listener fields, set through onBind, onUnbind and the two visibility
 * setters, are called from the matching lifecycle callbacks. equals and hashCode cover every
 * displayed value, so Epoxy's diffing can tell when a row must be rebound.
 */
package com.syveza.syveza_android_app.shared;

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

public class GeneralItemLargeModel_ extends GeneralItemLargeModel implements GeneratedModel<GeneralItemLargeModel.GeneralViewHolderLarge>, GeneralItemLargeModelBuilder {
  /**
   * Each listener is optional, and null means none is set. Only whether a listener is present, not
   * which one it is, affects equals and hashCode.
   */
  private OnModelBoundListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass has added the model, so the validation starts from the state the
    // model has once it is in the controller. handlePreBind and handlePostBind check against that
    // state later.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GeneralItemLargeModel_)) return false;
    if (!super.equals(o)) return false;
    GeneralItemLargeModel_ that = (GeneralItemLargeModel_) o;
    // Listeners are compared only by whether they are null. Two models with different bound
    // listeners still count as equal, so replacing one listener with another does not by itself
    // make the row differ.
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
    if (getPrimaryText() != null ? !getPrimaryText().equals(that.getPrimaryText()) : that.getPrimaryText() != null) {
      return false;
    }
    if (getSecondaryText() != null ? !getSecondaryText().equals(that.getSecondaryText()) : that.getSecondaryText() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getItemId() != null ? !getItemId().equals(that.getItemId()) : that.getItemId() != null) {
      return false;
    }
    // Unlike the four lifecycle listeners, the click listener is compared with equals. A new
    // listener object that does not override equals therefore makes the model unequal on every
    // rebuild.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    // The margin flag is a primitive boolean, so it is compared directly rather than through a
    // null check.
    if (getAddBottomMargin() != that.getAddBottomMargin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These steps mirror equals, so that models that are equal also have equal hashes. Each
    // listener adds 1 or 0 for its presence. For example, from a super hash h, a set bound
    // listener gives 31*h+1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPrimaryText() != null ? getPrimaryText().hashCode() : 0);
    result = 31 * result + (getSecondaryText() != null ? getSecondaryText().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getAddBottomMargin() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass's own toString output is added after the closing brace, so base model details
    // follow the row's values.
    return "GeneralItemLargeModel_{" +
        "primaryText=" + getPrimaryText() +
        ", secondaryText=" + getSecondaryText() +
        ", imageUrl=" + getImageUrl() +
        ", itemId=" + getItemId() +
        ", clickListener=" + getClickListener() +
        ", addBottomMargin=" + getAddBottomMargin() +
        "}" +
        super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This is the layout used unless layout(int) sets another one.
    return R.layout.recycler_item_general_large;
  }

  @Override
  public GeneralItemLargeModel_ primaryText(@Nullable String primaryText) {
    // Tells the base model that a property is about to change, so a change made after the model
    // was added to a controller can be detected. It must come before the value is stored.
    onMutation();
    super.setPrimaryText(primaryText);
    return this;
  }

  @Nullable
  public String primaryText() {
    return super.getPrimaryText();
  }

  @Override
  public GeneralItemLargeModel_ secondaryText(@Nullable String secondaryText) {
    onMutation();
    super.setSecondaryText(secondaryText);
    return this;
  }

  @Nullable
  public String secondaryText() {
    return super.getSecondaryText();
  }

  @Override
  public GeneralItemLargeModel_ imageUrl(@Nullable String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  @Nullable
  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public GeneralItemLargeModel_ itemId(@Nullable String itemId) {
    onMutation();
    super.setItemId(itemId);
    return this;
  }

  @Nullable
  public String itemId() {
    return super.getItemId();
  }

  @Override
  public GeneralItemLargeModel_ clickListener(@Nullable OnModelClickListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> clickListener) {
    onMutation();
    // The superclass stores only a View.OnClickListener, so null clears it. A typed listener is
    // wrapped in an adapter that presents it as a View listener.
    if (clickListener == null) {
      super.setClickListener((View.OnClickListener) null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public GeneralItemLargeModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public GeneralItemLargeModel_ addBottomMargin(boolean addBottomMargin) {
    // Like the other property setters, this records the mutation before changing the flag that
    // equals and hashCode read.
    onMutation();
    super.setAddBottomMargin(addBottomMargin);
    return this;
  }

  public boolean addBottomMargin() {
    return super.getAddBottomMargin();
  }

  @Override
  public void handlePostBind(final GeneralItemLargeModel.GeneralViewHolderLarge object, int position) {
    // The bound listener runs before the post-bind check. If the listener changes the model, the
    // change is reported as happening during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final GeneralItemLargeModel.GeneralViewHolderLarge object, final int position) {
    // This only validates the model, catching changes made between being added and being bound. No
    // listener is called before the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GeneralItemLargeModel_ show() {
    // show, hide and the overloads below only delegate to the superclass. They return this with
    // the narrower type, so chained calls keep access to this class's setters.
    super.show();
    return this;
  }

  @Override
  public GeneralItemLargeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GeneralItemLargeModel.GeneralViewHolderLarge createNewHolder() {
    // A new, empty holder is returned on each call, and the Epoxy base class fills it from the
    // view it inflates.
    return new GeneralItemLargeModel.GeneralViewHolderLarge();
  }

  @Override
  public GeneralItemLargeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GeneralItemLargeModel_ reset() {
    // Clears the listeners and resets each property to null or false before the base reset, so a
    // reused model keeps no earlier values. No onMutation call is made here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setPrimaryText(null);
    super.setSecondaryText(null);
    super.setImageUrl(null);
    super.setItemId(null);
    super.setClickListener((View.OnClickListener) null);
    super.setAddBottomMargin(false);
    super.reset();
    return this;
  }

  @Override
  public void unbind(GeneralItemLargeModel.GeneralViewHolderLarge object) {
    // The base unbind runs first, and the unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GeneralItemLargeModel_ onBind(OnModelBoundListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener) {
    // Setting a listener counts as a mutation, because whether a listener is present is part of
    // equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GeneralItemLargeModel_ onUnbind(OnModelUnboundListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GeneralItemLargeModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GeneralItemLargeModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GeneralItemLargeModel_, GeneralItemLargeModel.GeneralViewHolderLarge> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GeneralItemLargeModel.GeneralViewHolderLarge object) {
    // The optional listener is notified before the superclass's own handling of the same
    // visibility change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GeneralItemLargeModel.GeneralViewHolderLarge object) {
    // As with the visibility-changed callback, the listener runs first and the superclass is
    // called afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
