/*
 * Epoxy model for the video list's section header, which shows one title in the
 * recycler_item_videos_section_header layout. It extends VideosListHeaderModel with four optional
 * listeners and the chainable builder methods. Setters call onMutation before they change state,
 * and the pre-bind and post-bind hooks call validateStateHasNotChangedSinceAdded, so Epoxy's debug
 * checks can catch changes made after the model was added to a controller. equals and hashCode use
 * the title, the base-class state and only whether each listener is set, and Epoxy relies on them
 * to see which header models changed.
 */
package com.syveza.syveza_android_app.features.video.list;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

public class VideosListHeaderModel_ extends VideosListHeaderModel implements GeneratedModel<VideosListHeaderModel.VideosListHeaderHolder>, VideosListHeaderModelBuilder {
  /**
   * Listener slots stay null until set; equals and hashCode look only at whether each one is null,
   * never at which listener it is.
   */
  private OnModelBoundListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Register this model with the given {@link EpoxyController}.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model first; the debug-validation step then keeps the state that
    // the later bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideosListHeaderModel_)) {
      return false;
    }
    // Base-class state is compared first, and a mismatch there ends the check before the listener
    // and title tests.
    if (!super.equals(o)) {
      return false;
    }
    VideosListHeaderModel_ that = (VideosListHeaderModel_) o;
    // Two models with different non-null bound listeners still count as equal here, so replacing
    // one lambda with another is not seen as a model change.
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
    // Null-safe title test: two null titles match, and a null title never matches a non-null one.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.recycler_item_videos_section_header;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is result*31 plus a 0/1 presence flag, in int arithmetic that wraps silently.
    // Example: if super.hashCode() is 0, only the bound listener is set and the title is null, the
    // result goes 1, 31, 961, 29791, 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The title comes first and the base class's own text follows the closing brace.
    return "VideosListHeaderModel_{"
        + "title=" + getTitle()
        + "}"
        + super.toString();
  }

  @Override
  protected VideosListHeaderHolder createNewHolder() {
    return new VideosListHeaderHolder();
  }

  @Override
  public void handlePostBind(VideosListHeaderHolder holder, int position) {
    // The bound listener runs before the validation call, so a listener that mutates the model is
    // reported by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, VideosListHeaderHolder holder,
      int position) {
    // Covers changes made between addTo and binding; handlePostBind checks again after the bound
    // listener has run.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and " + "being bound.", position);
  }

  @Override
  public VideosListHeaderModel_ hide() {
    // Like show, layout, spanSizeOverride and the id overloads, this forwards to the base class
    // and returns this, so chained calls keep this subclass type.
    super.hide();
    return this;
  }

  @Override
  public VideosListHeaderModel_ onBind(
      OnModelBoundListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelBoundListener) {
    // onMutation runs before the assignment; if it throws, the field keeps its old listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public VideosListHeaderModel_ onUnbind(
      OnModelUnboundListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public VideosListHeaderModel_ reset() {
    // Clears the listeners and the title before super.reset(). After this, title() returns an
    // empty string.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Here setTitle is called on super directly, so no onMutation check runs, unlike in
    // title(String).
    super.setTitle("");
    super.reset();
    return this;
  }

  @Override
  public VideosListHeaderModel_ title(@NotNull String title) {
    // Same guard order as the listener setters: check first, then write the title.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @NotNull
  public String title() {
    // A read only, so no onMutation call is needed.
    return super.getTitle();
  }

  @Override
  public VideosListHeaderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideosListHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideosListHeaderModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(VideosListHeaderHolder holder) {
    // Base unbind runs before the unbound listener; the two visibility callbacks below use the
    // opposite order, listener first.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideosListHeaderHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the raw percentages and pixel sizes before the base class handles them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VideosListHeaderHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is called before super, mirroring onVisibilityChanged.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public VideosListHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideosListHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelVisibilityChangedListener) {
    onMutation();
    // A null argument clears the listener, which changes equals and hashCode because they track
    // presence.
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VideosListHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideosListHeaderModel_, VideosListHeaderHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public VideosListHeaderModel_ id(long id) {
    // Every id overload only forwards to the base, which decides how the id is derived.
    super.id(id);
    return this;
  }

  @Override
  public VideosListHeaderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideosListHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideosListHeaderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideosListHeaderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys2) {
    // The varargs array is passed through unchanged; both parts are annotated as nullable.
    super.id(key1, keys2);
    return this;
  }

  @Override
  public VideosListHeaderModel_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }
}
