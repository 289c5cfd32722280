/*
 * Epoxy list-item model that carries a video's title and description plus a mixtape artist and
 * title, and shows them with recycler_item_video_title_description unless layout() picks another
 * layout. Chainable setters call onMutation before writing through the parent's setters. addTo
 * records the model's state, and handlePreBind and handlePostBind then check that nothing changed
 * after the model was added. Four optional listeners sit in fields and are called from the bind,
 * unbind and visibility callbacks. equals and hashCode compare the four strings but only whether
 * each listener is set, and Epoxy's diffing relies on them to decide whether a row must be
 * rebound.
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

/**
 * Generated model for creating or updating an item in a
 * {@link com.airbnb.epoxy.EpoxyController}
 */
public class VideoTitleDescriptionModel_ extends VideoTitleDescriptionModel implements GeneratedModel<VideoTitleDescriptionModel.VideoTitleDescriptionViewHolder>, VideoTitleDescriptionModelBuilder {
  /**
   * Called from handlePostBind after every bind; null means no callback, and setting it through
   * onBind counts as a mutation.
   */
  private OnModelBoundListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the parent's unbind has run; null means no callback.
   */
  private OnModelUnboundListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called in onVisibilityStateChanged before the parent handles the same event.
   */
  private OnModelVisibilityStateChangedListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called in onVisibilityChanged with the visible percentages and sizes, before the parent
   * handles them.
   */
  private OnModelVisibilityChangedListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model, so it records the state that the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoTitleDescriptionViewHolder object,
      int position) {
    // Fails with this message if a setter ran after addTo but before binding, which would make the
    // diffed state differ from what is shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VideoTitleDescriptionViewHolder object, int position) {
    // The listener runs before the second validation, so a listener that changes the model during
    // bind is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoTitleDescriptionModel_ videoTitle(@Nullable String videoTitle) {
    // onMutation comes before the write, so changing a model that is already added to a controller
    // is reported instead of silently altering a row Epoxy has already diffed.
    onMutation();
    super.setVideoTitle(videoTitle);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ videoDescription(@Nullable String videoDescription) {
    onMutation();
    super.setVideoDescription(videoDescription);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ mixtapeArtist(@Nullable String mixtapeArtist) {
    onMutation();
    super.setMixtapeArtist(mixtapeArtist);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ mixtapeTitle(@Nullable String mixtapeTitle) {
    onMutation();
    super.setMixtapeTitle(mixtapeTitle);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ onBind(
      OnModelBoundListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    // Passing null clears the callback; because equals only checks whether a listener is present,
    // replacing one non-null listener with another does not make the model unequal.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ onUnbind(
      OnModelUnboundListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoTitleDescriptionModel_, VideoTitleDescriptionViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(VideoTitleDescriptionViewHolder object) {
    // The parent unbinds first, so the listener sees the holder after the parent's cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoTitleDescriptionModel_ reset() {
    // Clears every listener and all four strings through the parent setters directly, bypassing
    // the chainable setters and their onMutation calls, then lets the parent reset its own state.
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
      VideoTitleDescriptionViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener gets the model, the holder and the state value, and runs before the parent's
      // handling.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoTitleDescriptionViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever layout() was not called with another resource.
    return R.layout.recycler_item_video_title_description;
  }

  @Override
  public VideoTitleDescriptionModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public String toString() {
    // Prints the four strings first and appends the parent's own representation.
    return "VideoTitleDescriptionModel_{"
        + "videoTitle=" + getVideoTitle()
        + ", videoDescription=" + getVideoDescription()
        + ", mixtapeArtist=" + getMixtapeArtist()
        + ", mixtapeTitle=" + getMixtapeTitle()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoTitleDescriptionModel_)) {
      return false;
    }
    // The parent's equality, such as id and layout, must match before any field here is compared.
    if (!super.equals(o)) {
      return false;
    }
    VideoTitleDescriptionModel_ that = (VideoTitleDescriptionModel_) o;
    // Only null-ness is compared, so two models holding different lambdas are equal; for example,
    // one with any onBind listener and one without are unequal.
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
    // Null-safe comparison: both null counts as equal, one null and one non-null does not,
    // otherwise String.equals decides.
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
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not. With a parent hash of 0 and only
    // the bound listener set, the four listener steps give 1, 31, 961 and then 29791 before the
    // strings are folded in.
    int result = super.hashCode();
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
  protected VideoTitleDescriptionViewHolder createNewHolder() {
    // Creates an empty holder for each new view; it is filled when the model binds it.
    return new VideoTitleDescriptionViewHolder();
  }

  @Override
  public VideoTitleDescriptionModel_ id(long id) {
    // Each id overload forwards to the parent and returns this so calls can be chained in a
    // controller.
    super.id(id);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ show() {
    // Visibility toggles forward to the parent and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoTitleDescriptionModel_ hide() {
    super.hide();
    return this;
  }

  @Nullable
  public String videoTitle() {
    // Getter without the get prefix that mirrors the setter's name; it returns null when no title
    // was set or after reset.
    return super.getVideoTitle();
  }

  @Nullable
  public String videoDescription() {
    // Returns null when no description was set or after reset.
    return super.getVideoDescription();
  }

  @Nullable
  public String mixtapeArtist() {
    // Returns null when no artist was set or after reset.
    return super.getMixtapeArtist();
  }

  @Nullable
  public String mixtapeTitle() {
    // Returns null when no mixtape title was set or after reset.
    return super.getMixtapeTitle();
  }
}
