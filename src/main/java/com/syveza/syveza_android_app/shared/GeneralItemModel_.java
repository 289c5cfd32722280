/*
 * A RecyclerView row model for the Epoxy list library that carries primary and secondary text, an
 * image URL, an item id, a click listener, a divider inset and a last-item flag, and inflates
 * recycler_item_general by default. Each fluent setter calls onMutation before writing through to
 * the superclass setter and returns this, so calls can be chained without losing the subclass
 * type. equals and hashCode cover every row field but look only at whether each listener is set,
 * which decides when the library treats two models as the same row. The bind path checks state
 * before and after binding and calls any optional bound, unbound or visibility listeners.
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

public class GeneralItemModel_ extends GeneralItemModel implements GeneratedModel<GeneralItemModel.GeneralViewHolder>, GeneralItemModelBuilder {
  /**
   * These four listener fields live only in this class. reset sets them to null, and equals and
   * hashCode compare only whether each one is set.
   */
  private OnModelBoundListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public GeneralItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the model's state is recorded at add time, giving the later
    // validateStateHasNotChangedSinceAdded checks a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GeneralItemModel_)) return false;
    if (!super.equals(o)) return false;
    GeneralItemModel_ that = (GeneralItemModel_) o;
    // Listeners count only by presence. Two models whose bound listeners are different non-null
    // objects are still equal, so swapping one listener for another does not make the row differ.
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
    // Equality uses the stored listener object. For the OnModelClickListener overload, that is the
    // wrapper built in clickListener, not the caller's listener.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getDividerInset() != that.getDividerInset()) {
      return false;
    }
    if (getLastItem() != that.getLastItem()) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used when no layout(int) override has been set.
    return R.layout.recycler_item_general;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash the same: each listener adds only 1 or 0. The same
    // holds for lastItem on the last step. If the result before that step is r, the final value is
    // 31*r+1 when lastItem is true and 31*r when it is false.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPrimaryText() != null ? getPrimaryText().hashCode() : 0);
    result = 31 * result + (getSecondaryText() != null ? getSecondaryText().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getItemId() != null ? getItemId().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + getDividerInset();
    result = 31 * result + (getLastItem() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GeneralItemModel_{" +
        "primaryText=" + getPrimaryText() +
        ", secondaryText=" + getSecondaryText() +
        ", imageUrl=" + getImageUrl() +
        ", itemId=" + getItemId() +
        ", clickListener=" + getClickListener() +
        ", dividerInset=" + getDividerInset() +
        ", lastItem=" + getLastItem() +
        "}" + super.toString();
  }

  @Override
  protected GeneralViewHolder createNewHolder() {
    // Gives the library a fresh GeneralViewHolder whenever it needs a new view for this model.
    return new GeneralViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GeneralViewHolder object,
      final int position) {
    // Catches changes made between add and bind by comparing against the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GeneralViewHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so any model change made inside it during
      // binding is caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public GeneralItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GeneralItemModel_ dividerInset(int dividerInset) {
    // onMutation must come before the write. It lets the library object when a model that was
    // already added to a controller is changed. Skipping it would let the row drift from the state
    // that was diffed.
    onMutation();
    super.setDividerInset(dividerInset);
    return this;
  }

  public GeneralItemModel_ imageUrl(@Nullable String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public GeneralItemModel_ itemId(@Nullable String itemId) {
    onMutation();
    super.setItemId(itemId);
    return this;
  }

  /**
   * Add a {@link OnModelBoundListener} that will be called when
   * the model is bound to a view.
   */
  public GeneralItemModel_ onBind(
      OnModelBoundListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Add a {@link OnModelUnboundListener} that will be called when
   * the model is unbound from a view.
   */
  public GeneralItemModel_ onUnbind(
      OnModelUnboundListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public GeneralItemModel_ primaryText(@Nullable String primaryText) {
    onMutation();
    super.setPrimaryText(primaryText);
    return this;
  }

  @Override
  public GeneralItemModel_ reset() {
    // Clears everything by calling the superclass setters directly, with no onMutation, and then
    // lets super.reset clear the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setPrimaryText(null);
    super.setSecondaryText(null);
    super.setImageUrl(null);
    super.setItemId(null);
    super.setClickListener(null);
    // The values 0 and false restore the primitive defaults, so a reset model hashes like a
    // freshly built one.
    super.setDividerInset(0);
    super.setLastItem(false);
    super.reset();
    return this;
  }

  public GeneralItemModel_ secondaryText(@Nullable String secondaryText) {
    onMutation();
    super.setSecondaryText(secondaryText);
    return this;
  }

  @Override
  public GeneralItemModel_ clickListener(
      @Nullable OnModelClickListener<GeneralItemModel_, GeneralViewHolder> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped so the superclass
    // stores a single View.OnClickListener type. Each call makes a new wrapper, so equals compares
    // wrapper objects.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<GeneralItemModel_, GeneralViewHolder>(clickListener));
    }
    return this;
  }

  public GeneralItemModel_ lastItem(boolean lastItem) {
    onMutation();
    super.setLastItem(lastItem);
    return this;
  }

  @Override
  public GeneralItemModel_ layout(@LayoutRes int layoutRes) {
    // layout, show, hide, spanSizeOverride and the id overloads only delegate to super and narrow
    // the return type. They do not call onMutation here.
    super.layout(layoutRes);
    return this;
  }

  public GeneralItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GeneralItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(GeneralViewHolder object) {
    // The superclass unbinds the holder first, and only then does the unbound listener hear about
    // it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public int dividerInset() {
    return super.getDividerInset();
  }

  @Nullable
  public String imageUrl() {
    return super.getImageUrl();
  }

  @Nullable
  public String itemId() {
    return super.getItemId();
  }

  public boolean lastItem() {
    return super.getLastItem();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GeneralItemModel.GeneralViewHolder object) {
    // The listener sees the new visibility before the superclass handles it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GeneralItemModel.GeneralViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Like onVisibilityChanged, the listener runs before the superclass handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Nullable
  public String primaryText() {
    return super.getPrimaryText();
  }

  @Nullable
  public String secondaryText() {
    return super.getSecondaryText();
  }

  /**
   * Shows the row when show is true and hides it when false, keeping the chain typed as
   * GeneralItemModel_.
   */
  public GeneralItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Listener will be called when the view is clicked.
   *
   * @param clickListener Null to remove the listener, otherwise a listener to set.
   */
  public GeneralItemModel_ clickListener(@Nullable android.view.View.OnClickListener clickListener) {
    onMutation();
    // Stores the plain View.OnClickListener as given, with no wrapping. Passing null removes it.
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Add a {@link OnModelVisibilityChangedListener} that will be called when
   * the visibility of the model's view changes.
   */
  public GeneralItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Add a {@link OnModelVisibilityStateChangedListener} that will be called when
   * the visibility state of the model's view changes.
   */
  public GeneralItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GeneralItemModel_, GeneralItemModel.GeneralViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns the stored listener, which is the wrapper when it was set through the
    // OnModelClickListener overload.
    return super.getClickListener();
  }

  @Override
  public GeneralItemModel_ id(long id) {
    // Each id overload delegates to the matching superclass id and returns this, so an id can be
    // set anywhere in a chain.
    super.id(id);
    return this;
  }

  @Override
  public GeneralItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GeneralItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GeneralItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GeneralItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GeneralItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
