/*
 * Epoxy model for one date header row in the listening history list, built on HistoryDateModel
 * with change tracking, listener hooks, equality and chained setters added. Every value setter
 * calls onMutation first, so Epoxy can reject changes made after the model joined a controller.
 * addTo registers the model for those checks. Around each bind, handlePreBind and handlePostBind
 * verify the model has not changed, and the optional bound, unbound and visibility listeners fire
 * next to the base class calls. equals and hashCode cover the text, the click listener, and
 * whether each listener is set, which is how Epoxy decides a row needs rebinding.
 */
package com.syveza.syveza_android_app.mylibrary.history;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HistoryDateModel_ extends HistoryDateModel implements GeneratedModel<HistoryDateModel.TextViewHolder>, HistoryDateModelBuilder {
  /**
   * These four optional hooks are set by onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Null means no callback, and reset clears all four.
   */
  private OnModelBoundListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model to the controller. addWithDebugValidation then enables the checks
    // that later compare the model against its state at this point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public HistoryDateModel_ text(@NotNull String text) {
    // onMutation must come before the change, so that a model already added to a controller is
    // caught by Epoxy instead of changing a row silently.
    onMutation();
    super.setText(text);
    return this;
  }

  public @NotNull String text() {
    return super.getText();
  }

  public HistoryDateModel_ clickListener(
      @Nullable OnModelClickListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the typed listener is wrapped into a
    // View.OnClickListener that calls back with this model and its holder.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  /**
   * Stores the plain listener unwrapped, replacing any typed listener set earlier.
   */
  public HistoryDateModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public @Nullable View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  public HistoryDateModel_ onBind(
      OnModelBoundListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    // Only stored here. It is invoked from handlePostBind after each bind.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  public HistoryDateModel_ onUnbind(
      OnModelUnboundListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  public HistoryDateModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  public HistoryDateModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryDateModel_, HistoryDateModel.TextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(HistoryDateModel.TextViewHolder object) {
    super.unbind(object);
    // The base unbind runs first; the optional listener then receives this model and the holder.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final HistoryDateModel.TextViewHolder object,
      final int position) {
    // Fails with this message if the model changed between addTo and this bind; the position
    // identifies the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HistoryDateModel.TextViewHolder object, int position) {
    // The bound listener runs after binding. The check that follows catches bind code or a
    // listener that changed the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected HistoryDateModel.TextViewHolder createNewHolder() {
    // Each new row gets its own TextViewHolder instance.
    return new HistoryDateModel.TextViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) sets a different resource.
    return R.layout.recycler_item_history_date_header;
  }

  @Override
  public HistoryDateModel_ reset() {
    // Listeners are cleared before the base reset, so a reused model carries no callbacks from its
    // earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Text is reset to empty. It must be set again before the model is reused.
    super.setText("");
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HistoryDateModel.TextViewHolder object) {
    // The caller's listener sees the new state before the base class handles it; the same order
    // holds for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HistoryDateModel.TextViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HistoryDateModel_ layout(@LayoutRes int layoutRes) {
    // Delegates to the base class and only narrows the return type to HistoryDateModel_, so
    // chained calls keep this model's setters. The show, hide and id overrides below do the same.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HistoryDateModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HistoryDateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HistoryDateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryDateModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HistoryDateModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryDateModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryDateModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryDateModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public HistoryDateModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HistoryDateModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    return "HistoryDateModel_{"
        + "text=" + getText()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HistoryDateModel_)) {
      return false;
    }
    // super.equals compares Epoxy's own fields, such as id and layout, before the fields checked
    // here.
    if (!super.equals(o)) {
      return false;
    }
    HistoryDateModel_ that = (HistoryDateModel_) o;
    // Listeners are compared only on whether they are set. Replacing one non-null listener with
    // another therefore leaves the models equal.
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
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    // Click listeners are compared with their own equals. For objects that do not override it,
    // that is identity, so a new lambda on each build makes the models differ.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must match equals field for field. For example, with only onBind set, the four listener
    // steps add 1, 0, 0 and 0, each after multiplying the running result by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }
}
