/*
 * Implements the text-row model on top of TextModel. Setters call onMutation, store the value and
 * return this model for chaining. Bind, unbind and visibility hooks forward to any listener held
 * in the four fields. equals and hashCode cover the text, the click listener and only whether each
 * lifecycle listener is set. The library compares that state from when the model was added to a
 * controller with its state before and after binding. reset returns every field to its default
 * before the base reset.
 */
package com.syveza.syveza_android_app.shared;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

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
 * Generated model of {@link TextModel}: every setter returns this type so calls can be chained,
 * and two instances are equal only when every shown field matches.
 */
public class TextModel_ extends TextModel implements GeneratedModel<TextModel.TextViewHolder>, TextModelBuilder {
  /**
   * Optional lifecycle callbacks, null when unset. Each is stored by its setter, cleared by reset
   * and run from the matching hook below.
   */
  private OnModelBoundListener<TextModel_, TextModel.TextViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TextModel_, TextModel.TextViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TextModel_, TextModel.TextViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TextModel_, TextModel.TextViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adding comes first, then registration for debug validation, which records the state used by
    // the later checks in onMutation, handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TextModel_)) return false;
    // The base comparison runs first. The four listener checks below compare only presence, not
    // identity.
    if (!super.equals(o)) return false;
    TextModel_ that = (TextModel_) o;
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
    // Text is compared by value, with two nulls counting as equal.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    // The click listener is compared with its own equals, which for a plain lambda is identity. A
    // new lambda on each build therefore makes the two models unequal.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. With base hash h, no lifecycle listeners, text hash t and no click listener:
    // h·31⁴ → h·31⁵ + t → (h·31⁵ + t)·31 + 0, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TextModel_{" +
        "text=" + getText() +
        ", clickListener=" + getClickListener() +
        "}" +
        super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever no layout has been set through layout(int).
    return R.layout.recycler_item_textview_cardview;
  }

  @Override
  public TextModel_ text(@NonNull String text) {
    // onMutation runs before the text changes, so a change to a model already added to a
    // controller can be caught.
    onMutation();
    super.setText(text);
    return this;
  }

  @NonNull
  public String text() {
    // Getter overload that reads the stored text without calling onMutation.
    return super.getText();
  }

  @Override
  public TextModel_ clickListener(@Nullable OnModelClickListener<TextModel_, TextModel.TextViewHolder> clickListener) {
    // The model-aware listener cannot be stored as it is, because the base holds a single
    // View.OnClickListener.
    onMutation();
    // Null clears the stored listener instead of wrapping null.
    if (clickListener == null) {
      super.setClickListener((View.OnClickListener) null);
    } else {
      // The wrapper adapts the model-aware listener to View.OnClickListener, so that on a click it
      // can pass on the model and its holder.
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public TextModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    // Stored as given; this replaces any wrapped listener set through the other overload.
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    // Returns the stored View.OnClickListener. For the model-aware overload this is the wrapper,
    // not the listener passed in.
    return super.getClickListener();
  }

  @Override
  public void handlePostBind(final TextModel.TextViewHolder object, int position) {
    // The bound listener runs first, so any change it makes to the model fails the state check
    // right after.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final TextModel.TextViewHolder object, final int position) {
    // Catches changes made between addTo and binding by comparing the current state with the state
    // recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TextModel_ show() {
    // show, hide, layout, the id overloads and spanSizeOverride only delegate to the base and
    // return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public TextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TextModel.TextViewHolder createNewHolder() {
    // Each call returns a new, unbound holder.
    return new TextModel.TextViewHolder();
  }

  @Override
  public TextModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TextModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TextModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TextModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TextModel_ reset() {
    // Clears all four lifecycle listeners. The base setters are called directly, so reset skips
    // onMutation.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Text goes back to an empty string and the click listener to null before the base reset runs.
    super.setText("");
    super.setClickListener((View.OnClickListener) null);
    super.reset();
    return this;
  }

  @Override
  public void unbind(TextModel.TextViewHolder object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TextModel_ onBind(OnModelBoundListener<TextModel_, TextModel.TextViewHolder> listener) {
    // Records a mutation first. Because equals counts only presence, replacing one listener with
    // another keeps the model equal, while setting or clearing one does not.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextModel_ onUnbind(OnModelUnboundListener<TextModel_, TextModel.TextViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextModel_, TextModel.TextViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TextModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TextModel_, TextModel.TextViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextModel.TextViewHolder object) {
    // The listener is told before the base implementation, with all sizes passed through
    // unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextModel.TextViewHolder object) {
    // The state value reaches the listener first, then the base implementation.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
}
