/*
 * Describes one video row for an Epoxy RecyclerView list, built on the fields and holder of
 * VideoModel and inflated from the recycler_item_video layout. A controller configures it through
 * chained setters, each of which calls onMutation() first, and then addTo() registers it. The four
 * listener fields are held only here and are invoked around binding, unbinding and visibility
 * events. equals and hashCode combine the base state, listener presence and every video field, so
 * the controller's diffing and the debug checks in handlePreBind and handlePostBind see any field
 * change as a new model.
 */
package com.syveza.syveza_android_app.features.video;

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

public class VideoModel_ extends VideoModel implements GeneratedModel<VideoModel.VideoViewHolder>, VideoModelBuilder {
  /**
   * Optional callbacks set through the onBind, onUnbind and visibility setters; null means no
   * callback, and reset() clears all four.
   */
  private OnModelBoundListener<VideoModel_, VideoViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoModel_, VideoViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoModel_, VideoViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoModel_, VideoViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration so Epoxy's debug validation can record this model's state
    // at the moment it is added; later setter calls then count as changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoModel_)) return false;
    if (!super.equals(o)) return false;
    VideoModel_ that = (VideoModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so replacing one
    // non-null listener with another leaves the model equal and does not by itself make the diff
    // rebind the row.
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
    if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
      return false;
    }
    if (getVideoArtist() != null ? !getVideoArtist().equals(that.getVideoArtist()) : that.getVideoArtist() != null) {
      return false;
    }
    if (getVideoThumbnail() != null ? !getVideoThumbnail().equals(that.getVideoThumbnail()) : that.getVideoThumbnail() != null) {
      return false;
    }
    if (getVideoDuration() != null ? !getVideoDuration().equals(that.getVideoDuration()) : that.getVideoDuration() != null) {
      return false;
    }
    // The click listener, unlike the other four listeners, is compared with equals, so a new
    // listener instance makes two otherwise identical models unequal.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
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
    return R.layout.recycler_item_video;
  }

  @Override
  public int hashCode() {
    // Folds each part in with the usual multiply-by-31 step; for example, with no listeners set,
    // the first four steps add 0 each time and give super.hashCode() × 923521 (31⁴).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
    result = 31 * result + (getVideoArtist() != null ? getVideoArtist().hashCode() : 0);
    result = 31 * result + (getVideoThumbnail() != null ? getVideoThumbnail().hashCode() : 0);
    result = 31 * result + (getVideoDuration() != null ? getVideoDuration().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    // A last row hashes 1 higher at this step than an otherwise identical row that is not last.
    result = 31 * result + (getLastItem() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoModel_{"
        + "videoTitle=" + getVideoTitle()
        + ", videoArtist=" + getVideoArtist()
        + ", videoThumbnail=" + getVideoThumbnail()
        + ", videoDuration=" + getVideoDuration()
        + ", clickListener=" + getClickListener()
        + ", lastItem=" + getLastItem()
        + "}"
        + super.toString();
  }

  @Override
  protected VideoViewHolder createNewHolder() {
    return new VideoViewHolder();
  }

  @Override
  public void handlePostBind(final VideoViewHolder object, int position) {
    // Read into a local once so the same listener reference is both null-checked and called.
    OnModelBoundListener<VideoModel_, VideoViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
        listener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes this model during binding is
    // reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VideoViewHolder object,
      final int position) {
    // Checks that no setter ran between addTo() and this bind, using the state recorded by
    // addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VideoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoModel_ lastItem(boolean lastItem) {
    // Every field setter calls onMutation() before writing, so writing to a model that is already
    // added to a controller is reported rather than silently missed by the diff.
    onMutation();
    super.setLastItem(lastItem);
    return this;
  }

  @Override
  public VideoModel_ onBind(
      OnModelBoundListener<VideoModel_, VideoViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public VideoModel_ onUnbind(
      OnModelUnboundListener<VideoModel_, VideoViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public VideoModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setVideoTitle(null);
    super.setVideoArtist(null);
    super.setVideoThumbnail(null);
    super.setVideoDuration(null);
    super.setClickListener(null);
    super.setLastItem(false);
    super.reset();
    return this;
  }

  @Override
  public VideoModel_ videoArtist(@Nullable String videoArtist) {
    onMutation();
    super.setVideoArtist(videoArtist);
    return this;
  }

  @Override
  public VideoModel_ videoDuration(@Nullable Float videoDuration) {
    onMutation();
    super.setVideoDuration(videoDuration);
    return this;
  }

  @Override
  public VideoModel_ videoThumbnail(@Nullable String videoThumbnail) {
    onMutation();
    super.setVideoThumbnail(videoThumbnail);
    return this;
  }

  @Override
  public VideoModel_ videoTitle(@Nullable String videoTitle) {
    onMutation();
    super.setVideoTitle(videoTitle);
    return this;
  }

  @Override
  public VideoModel_ clickListener(
      @Nullable OnModelClickListener<VideoModel_, VideoViewHolder> clickListener) {
    onMutation();
    // A null listener clears the click handler; otherwise the model-aware listener is wrapped so
    // it can be stored through the same View.OnClickListener setter used by the other overload.
    if (clickListener == null) {
        super.setClickListener(null);
    } else {
        super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public VideoModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(VideoViewHolder object) {
    // The base unbind runs before the unbound listener, so the listener sees the holder after the
    // base class has unbound it.
    super.unbind(object);
    OnModelUnboundListener<VideoModel_, VideoViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
        listener.onModelUnbound(this, object);
    }
  }

  public boolean lastItem() {
    return super.getLastItem();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoViewHolder holder) {
    OnModelVisibilityChangedListener<VideoModel_, VideoViewHolder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
        // The listener is called before the base class handles the same event; the order is the
        // same in onVisibilityStateChanged.
        listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoViewHolder holder) {
    OnModelVisibilityStateChangedListener<VideoModel_, VideoViewHolder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null) {
        listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public VideoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Nullable
  public String videoArtist() {
    return super.getVideoArtist();
  }

  @Nullable
  public Float videoDuration() {
    return super.getVideoDuration();
  }

  @Nullable
  public String videoThumbnail() {
    return super.getVideoThumbnail();
  }

  @Nullable
  public String videoTitle() {
    return super.getVideoTitle();
  }

  @Override
  public VideoModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    // Stores the listener unwrapped; it replaces any listener set through the model-aware
    // overload, since both write the same field.
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public VideoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoModel_, VideoViewHolder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public VideoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoModel_, VideoViewHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public VideoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoModel_ id(@Nullable Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public VideoModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public VideoModel_ id(@Nullable CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public VideoModel_ id(@Nullable CharSequence arg0, @Nullable CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public VideoModel_ id(@Nullable CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }
}
