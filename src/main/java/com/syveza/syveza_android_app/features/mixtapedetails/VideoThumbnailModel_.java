/*
 * An Epoxy list model for one video thumbnail row, built on VideoThumbnailModel, that adds
 * chainable setters, optional lifecycle listeners and value-based equality. Each setter calls
 * onMutation before writing, so a change made after the model was added to a controller can be
 * caught, and handlePreBind and handlePostBind check that the state is unchanged around binding.
 * The listener fields are called on bind, unbind and visibility events, alongside the superclass's
 * own handling. equals and hashCode combine the row's fields with whether each listener is set,
 * and Epoxy uses them to decide whether a row changed.
 */
package com.syveza.syveza_android_app.features.mixtapedetails;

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

public class VideoThumbnailModel_ extends VideoThumbnailModel implements GeneratedModel<VideoThumbnailModel.VideoThumbnailViewHolder>, VideoThumbnailModelBuilder {
  /**
   * A null value in any of these four listener fields means none is registered. equals and
   * hashCode only look at whether each one is set, never at which listener it is.
   */
  private OnModelBoundListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public VideoThumbnailModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and then the debug validation is attached for that same
    // controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoThumbnailModel_)) return false;
    // The superclass compares its own state before the fields below are checked.
    if (!super.equals(o)) return false;
    VideoThumbnailModel_ that = (VideoThumbnailModel_) o;
    // Only the presence of a listener is compared. Two models that each hold a different non-null
    // bound listener still count as equal here.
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
    // This is a null-safe string comparison: two null URLs match, and null against a non-null URL
    // does not.
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
      return false;
    }
    if (getNumOfViews() != that.getNumOfViews()) {
      return false;
    }
    // The click listener is compared with its own equals, so the result depends on the listener
    // type that was stored. That is either the wrapper from the model-click overload or the plain
    // View listener.
    if (getClicklistener() != null ? !getClicklistener().equals(that.getClicklistener()) : that.getClicklistener() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless a different one is set through layout(int).
    return R.layout.recycler_item_video_thumbnail;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The same 31-multiplier fold as equals is used. For example, a set bound listener adds 1 and
    // a null one adds 0, so models that equals treats as equal always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
    // The int view count is folded in directly, so numOfViews 5 adds 5 after the prior result is
    // multiplied by 31.
    result = 31 * result + getNumOfViews();
    result = 31 * result + (getClicklistener() != null ? getClicklistener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass's string is appended after the closing brace of this class's own fields.
    return "VideoThumbnailModel_{"
        + "thumbnailUrl=" + getThumbnailUrl()
        + ", videoTitle=" + getVideoTitle()
        + ", numOfViews=" + getNumOfViews()
        + ", clicklistener=" + getClicklistener()
        + "}"
        + super.toString();
  }

  @Override
  protected VideoThumbnailModel.VideoThumbnailViewHolder createNewHolder() {
    // Each call returns a fresh, unbound holder.
    return new VideoThumbnailModel.VideoThumbnailViewHolder();
  }

  @Override
  public void handlePostBind(final VideoThumbnailModel.VideoThumbnailViewHolder object, int position) {
    // The bound listener runs after binding with the adapter position. The validation that follows
    // then catches any change the listener made to the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VideoThumbnailModel.VideoThumbnailViewHolder object,
      final int position) {
    // Binding is refused if the model was changed between being added and this bind, for example
    // by a setter called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VideoThumbnailModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoThumbnailModel_ numOfViews(int numOfViews) {
    // onMutation must run before the value changes, so a write made after the model was added is
    // detected.
    onMutation();
    super.setNumOfViews(numOfViews);
    return this;
  }

  /**
   * Register a listener for when this model is bound to a view.
   * <p>
   * You may clear the listener by passing a null value, or by calling {@link #reset()}.
   */
  @Override
  public VideoThumbnailModel_ onBind(
      OnModelBoundListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> listener) {
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Register a listener for when this model is unbound from a view.
   * <p>
   * You may clear the listener by passing a null value, or by calling {@link #reset()}.
   */
  @Override
  public VideoThumbnailModel_ onUnbind(
      OnModelUnboundListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoThumbnailModel_ reset() {
    // Every listener is cleared, the fields return to their default values, and the click listener
    // is set to null before the superclass resets its own state. This method does not itself call
    // onMutation.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setThumbnailUrl("");
    super.setVideoTitle("");
    super.setNumOfViews(0);
    super.setClicklistener(null);
    super.reset();
    return this;
  }

  @Override
  public VideoThumbnailModel_ thumbnailUrl(@NotNull String thumbnailUrl) {
    onMutation();
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  @Override
  public VideoThumbnailModel_ videoTitle(@NotNull String videoTitle) {
    onMutation();
    super.setVideoTitle(videoTitle);
    return this;
  }

  @Override
  public VideoThumbnailModel_ clicklistener(@Nullable OnModelClickListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> clicklistener) {
    onMutation();
    // A null listener is stored as null, and any other listener is wrapped so the callback
    // receives this model and its holder instead of a bare View.
    if (clicklistener == null) {
      super.setClicklistener(null);
    } else {
      super.setClicklistener(new WrappedEpoxyModelClickListener<>(clicklistener));
    }
    return this;
  }

  @Override
  public VideoThumbnailModel_ layout(@LayoutRes int layoutRes) {
    // The layout, show, hide and span-size overloads delegate to the superclass and return this
    // for chaining. They do not call onMutation here.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoThumbnailModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoThumbnailModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void unbind(VideoThumbnailModel.VideoThumbnailViewHolder object) {
    // The superclass unbinds first, and only afterwards is the unbound listener told, so it sees
    // the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * This is a plain getter with no mutation check, so it is safe to call at any time.
   */
  public int numOfViews() {
    return super.getNumOfViews();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      VideoThumbnailModel.VideoThumbnailViewHolder object) {
    // The registered listener receives the visibility percentages and pixel sizes before the
    // superclass handles the same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoThumbnailModel.VideoThumbnailViewHolder object) {
    // The state listener runs before the superclass, which gets the same visibilityState value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VideoThumbnailModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @NotNull
  public String thumbnailUrl() {
    return super.getThumbnailUrl();
  }

  @NotNull
  public String videoTitle() {
    return super.getVideoTitle();
  }

  /**
   * A plain View.OnClickListener is stored as given, with no wrapping, unlike the model-click
   * overload above.
   */
  @Override
  public VideoThumbnailModel_ clicklistener(@Nullable View.OnClickListener clicklistener) {
    onMutation();
    super.setClicklistener(clicklistener);
    return this;
  }

  @Override
  public VideoThumbnailModel_ onVisibilityChanged(OnModelVisibilityChangedListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public VideoThumbnailModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoThumbnailModel_, VideoThumbnailModel.VideoThumbnailViewHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Nullable
  public View.OnClickListener clicklistener() {
    return super.getClicklistener();
  }

  @Override
  public VideoThumbnailModel_ id(long id) {
    // The id overloads pass their keys to the superclass unchanged and return this so calls can be
    // chained. They do not call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public VideoThumbnailModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoThumbnailModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VideoThumbnailModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoThumbnailModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VideoThumbnailModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }
}
