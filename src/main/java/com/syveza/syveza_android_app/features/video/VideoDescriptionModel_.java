/*
 * Describes one video-description row for an Epoxy list: four nullable strings (video title, video
 * description, mixtape artist, mixtape title) kept by VideoDescriptionModel, plus up to four
 * optional lifecycle listeners. Chained setters call onMutation before changing anything and
 * return this, so a controller can build the row in one expression. The equals and hashCode
 * methods compare the four strings but only whether each listener is set; Epoxy's diffing uses
 * them to decide when a row needs rebinding. Bind, unbind and visibility callbacks forward to the
 * matching listener when one is set, and reset sets every field back to null.
 */
package com.syveza.syveza_android_app.features.video;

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

import org.jetbrains.annotations.Nullable;

public class VideoDescriptionModel_ extends VideoDescriptionModel implements GeneratedModel<VideoDescriptionModel.VideoDescriptionViewHolder>, VideoDescriptionModelBuilder {
  /**
   * Each listener field is null until its setter is called. Equality and hashing look only at
   * whether it is null, never at which listener it holds.
   */
  private OnModelBoundListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoDescriptionModel_, VideoDescriptionModel.VideoDescriptionViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at the moment it is added. The
    // validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind compare
    // against this record.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoDescriptionModel_)) return false;
    if (!super.equals(o)) return false;
    VideoDescriptionModel_ that = (VideoDescriptionModel_) o;
    // Listeners count only by presence. Two models with different non-null lambdas are equal, so
    // swapping one listener for another does not by itself make Epoxy rebind the row.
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
    // Null-safe comparison: two nulls match, but null against a non-null string does not.
    if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
      return false;
    }
    if (getVideoDescription() != null ? !getVideoDescription().equals(that.getVideoDescription()) : that.getVideoDescription() != null) {
      return false;
    }
    if (getMixtapeArtist() != null ? !getMixtapeArtist().equals(that.getMixtapeArtist()) : that.getMixtapeArtist() != null) {
      return false;
    }
    if (getMixtapeTitle() != null ? !getMixtapeTitle().equals(that.getMixtapeTitle()) : that.getMixtapeTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not supplied a different resource.
    return R.layout.recycler_item_video_description;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which keeps hashCode consistent with the
    // presence-only check in equals. From a parent hash h, this step gives 31*h+1 with an onBind
    // listener and 31*h without one.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
    result = 31 * result + (getVideoDescription() != null ? getVideoDescription().hashCode() : 0);
    result = 31 * result + (getMixtapeArtist() != null ? getMixtapeArtist().hashCode() : 0);
    result = 31 * result + (getMixtapeTitle() != null ? getMixtapeTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The parent's own description follows the closing brace.
    return "VideoDescriptionModel_{" +
        "videoTitle=" + getVideoTitle() +
        ", videoDescription=" + getVideoDescription() +
        ", mixtapeArtist=" + getMixtapeArtist() +
        ", mixtapeTitle=" + getMixtapeTitle() +
        "}" + super.toString();
  }

  @Override
  protected VideoDescriptionViewHolder createNewHolder() {
    return new VideoDescriptionViewHolder();
  }

  @Override
  public VideoDescriptionModel_ id(long id) {
    // Every id overload delegates to EpoxyModel and returns this as VideoDescriptionModel_, so a
    // chain keeps the concrete type and can go on to the field setters.
    super.id(id);
    return this;
  }

  @Override
  public VideoDescriptionModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoDescriptionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoDescriptionModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoDescriptionModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VideoDescriptionModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoDescriptionModel_ videoTitle(@Nullable String videoTitle) {
    // onMutation runs before the value changes, so Epoxy's mutation check happens while the model
    // is still unchanged.
    onMutation();
    super.setVideoTitle(videoTitle);
    return this;
  }

  @Nullable
  public String videoTitle() {
    return super.getVideoTitle();
  }

  @Override
  public VideoDescriptionModel_ videoDescription(@Nullable String videoDescription) {
    onMutation();
    super.setVideoDescription(videoDescription);
    return this;
  }

  @Nullable
  public String videoDescription() {
    return super.getVideoDescription();
  }

  @Override
  public VideoDescriptionModel_ mixtapeArtist(@Nullable String mixtapeArtist) {
    onMutation();
    super.setMixtapeArtist(mixtapeArtist);
    return this;
  }

  @Nullable
  public String mixtapeArtist() {
    return super.getMixtapeArtist();
  }

  @Override
  public VideoDescriptionModel_ mixtapeTitle(@Nullable String mixtapeTitle) {
    onMutation();
    super.setMixtapeTitle(mixtapeTitle);
    return this;
  }

  @Nullable
  public String mixtapeTitle() {
    return super.getMixtapeTitle();
  }

  @Override
  public VideoDescriptionModel_ layout(@LayoutRes int layoutRes) {
    // Overrides the resource from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoDescriptionModel_ onBind(
      OnModelBoundListener<VideoDescriptionModel_, VideoDescriptionViewHolder> onModelBoundListener) {
    onMutation();
    // Passing null removes the listener. This changes equals and hashCode only when the listener's
    // presence changes.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public VideoDescriptionModel_ onUnbind(
      OnModelUnboundListener<VideoDescriptionModel_, VideoDescriptionViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public VideoDescriptionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoDescriptionModel_, VideoDescriptionViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public VideoDescriptionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoDescriptionModel_, VideoDescriptionViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VideoDescriptionModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePostBind(final VideoDescriptionViewHolder object, final int position) {
    // The listener runs first and the state check runs after it. A listener, or the bind itself,
    // that changes the model therefore fails the check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final VideoDescriptionViewHolder object, final int position) {
    // Catches changes made between addTo and binding, comparing against the state recorded by
    // addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(VideoDescriptionViewHolder object) {
    // The parent's unbind runs before the listener, so the listener sees the holder after the
    // model's own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoDescriptionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoDescriptionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoDescriptionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoDescriptionModel_ reset() {
    // Clears all four listeners and all four strings before calling super.reset. Afterwards equals
    // treats the model as having no listeners and null text.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setVideoTitle(null);
    super.setVideoDescription(null);
    super.setMixtapeArtist(null);
    super.setMixtapeTitle(null);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VideoDescriptionViewHolder object) {
    // The external listener is notified before the parent class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoDescriptionViewHolder object) {
    // Same order as above: the listener receives the visible percentages and pixel sizes before
    // the parent class does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
