/*
 * Describes one list row of an Epoxy list built on VideoTitleViewsModel, using layout
 * recycler_item_video_title_description and holding four nullable strings: video title, view text,
 * mixtape artist and mixtape title. Callers set these strings and up to four optional lifecycle
 * listeners through chainable methods that return this, then add the model to an EpoxyController.
 * The controller then drives pre-bind, bind, unbind and visibility callbacks. Each setter calls
 * onMutation before changing state, and the bind hooks compare the current state against the state
 * when the model was added. equals and hashCode cover the strings by value but the listeners only
 * by presence.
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

public class VideoTitleViewsModel_ extends VideoTitleViewsModel
    implements GeneratedModel<VideoTitleViewsModel.VideoTitleViewsViewHolder>, VideoTitleViewsModelBuilder {
  /**
   * Each listener slot stays null until its matching setter runs, and every callback below skips a
   * null slot. reset() clears all four slots.
   */
  private OnModelBoundListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first, and the validation call follows so that it sees the
    // model as added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VideoTitleViewsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoTitleViewsModel_ that = (VideoTitleViewsModel_) o;
    // Listeners count only as set or unset, not by identity. Two models with the same strings and
    // different non-null bound-listener instances are equal, so swapping a listener alone does not
    // show up as a change.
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
    // Strings use null-safe value equality: null equals only null, and "1K" equals another "1K".
    if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
      return false;
    }
    if (getVideoViews() != null ? !getVideoViews().equals(that.getVideoViews()) : that.getVideoViews() != null) {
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
    // The layout used when no other layout is given through layout(int).
    return R.layout.recycler_item_video_title_description;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when unset, matching equals. For example, with base hash
    // h, only a bound listener set and all strings null, the hash after this line is 31*h+1, and
    // each later line multiplies by 31 again.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
    result = 31 * result + (getVideoViews() != null ? getVideoViews().hashCode() : 0);
    result = 31 * result + (getMixtapeArtist() != null ? getMixtapeArtist().hashCode() : 0);
    result = 31 * result + (getMixtapeTitle() != null ? getMixtapeTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four strings are printed first, then the base class text is appended after the closing
    // brace.
    return "VideoTitleViewsModel_{"
        + "videoTitle=" + getVideoTitle()
        + ", videoViews=" + getVideoViews()
        + ", mixtapeArtist=" + getMixtapeArtist()
        + ", mixtapeTitle=" + getMixtapeTitle()
        + "}"
        + super.toString();
  }

  @Override
  protected VideoTitleViewsModel.VideoTitleViewsViewHolder createNewHolder() {
    // The holder class provided to the base class when a new view holder is needed.
    return new VideoTitleViewsModel.VideoTitleViewsViewHolder();
  }

  @Override
  public void handlePostBind(final VideoTitleViewsModel.VideoTitleViewsViewHolder object,
      int position) {
    // The bound listener runs after the base bind, with the same holder and adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checks the state again after the listener, so a listener that edits this model during bind
    // is reported with the bind message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final VideoTitleViewsModel.VideoTitleViewsViewHolder object, int position) {
    // Checks before binding that no setter has changed the model since addTo, and passes the
    // position for the error message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VideoTitleViewsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoTitleViewsModel_ mixtapeArtist(@Nullable String mixtapeArtist) {
    // onMutation runs before the write so the base class can catch a change made while the model
    // is in use. The same order is used by every setter below.
    onMutation();
    super.setMixtapeArtist(mixtapeArtist);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ mixtapeTitle(@Nullable String mixtapeTitle) {
    onMutation();
    super.setMixtapeTitle(mixtapeTitle);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ onBind(
      OnModelBoundListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public VideoTitleViewsModel_ onUnbind(
      OnModelUnboundListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public VideoTitleViewsModel_ reset() {
    // The listeners and strings are cleared directly without onMutation, and then super.reset()
    // resets the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setVideoTitle(null);
    super.setVideoViews(null);
    super.setMixtapeArtist(null);
    super.setMixtapeTitle(null);
    super.reset();
    return this;
  }

  @Override
  public VideoTitleViewsModel_ videoTitle(@Nullable String videoTitle) {
    onMutation();
    super.setVideoTitle(videoTitle);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ videoViews(@Nullable String videoViews) {
    onMutation();
    super.setVideoViews(videoViews);
    return this;
  }

  /**
   * Only narrows the return type to this class so chaining keeps access to the setters above.
   */
  @Override
  public VideoTitleViewsModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoTitleViewsModel_ spanSizeOverride(@androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(VideoTitleViewsModel.VideoTitleViewsViewHolder object) {
    // Runs the base unbind first, so the unbound listener receives the holder after the base
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Reads the stored value without any mutation check, and returns null when unset or after reset.
   */
  @Nullable
  public String mixtapeArtist() {
    return super.getMixtapeArtist();
  }

  @Nullable
  public String mixtapeTitle() {
    return super.getMixtapeTitle();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoTitleViewsModel.VideoTitleViewsViewHolder object) {
    // The listener gets the visibility percentages and pixel sizes before the base class handles
    // them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VideoTitleViewsModel.VideoTitleViewsViewHolder object) {
    // Same order as above: the listener first, then the base class with the state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VideoTitleViewsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Nullable
  public String videoTitle() {
    return super.getVideoTitle();
  }

  @Nullable
  public String videoViews() {
    return super.getVideoViews();
  }

  @Override
  public VideoTitleViewsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onVisibilityChanged) {
    onMutation();
    // Unlike the bind listeners, this listener is invoked from onVisibilityChanged above rather
    // than from a bind hook.
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public VideoTitleViewsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoTitleViewsModel_, VideoTitleViewsModel.VideoTitleViewsViewHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  /**
   * All id overloads pass through to the base class and return this, so ids can be set anywhere in
   * a setter chain.
   */
  @Override
  public VideoTitleViewsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The first key and the varargs keys are passed separately, exactly as received.
   */
  @Override
  public VideoTitleViewsModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VideoTitleViewsModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }
}
