/*
 * Describes one row of a video screen in an Epoxy list, holding the uploader's name, follower
 * count, username, avatar URL, follow state, a follow-button click listener and a flag that hides
 * that button. Each fluent setter calls onMutation, stores the value in the VideoUploaderModel
 * superclass and returns this so calls chain. Once addTo has placed the model in an
 * EpoxyController, handlePreBind and handlePostBind check that its state has not changed since, so
 * every setter must run before addTo. Optional bound, unbound and visibility listeners are kept
 * here and called around the superclass's own callbacks.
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

public class VideoUploaderModel_ extends VideoUploaderModel
    implements GeneratedModel<VideoUploaderModel.VideoUploaderViewHolder>, VideoUploaderModelBuilder {
  /**
   * Optional lifecycle callbacks, each set through its own fluent method and null when unset; only
   * whether each is set affects equals and hashCode.
   */
  private OnModelBoundListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; the validation call then lets the later
    // validateStateHasNotChangedSinceAdded checks spot changes made after the model was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoUploaderModel_)) return false;
    if (!super.equals(o)) return false;
    VideoUploaderModel_ that = (VideoUploaderModel_) o;
    // Lifecycle listeners are compared only by whether they are set, so replacing one non-null
    // bound listener with another still leaves two models equal and does not by itself mark the
    // row as changed.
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
    // The strings are compared null-safely: two nulls match, while null against any value does
    // not.
    if (getUploaderName() != null ? !getUploaderName().equals(that.getUploaderName()) : that.getUploaderName() != null) {
      return false;
    }
    if (getUploaderFollowers() != that.getUploaderFollowers()) {
      return false;
    }
    if (getUploaderUserName() != null ? !getUploaderUserName().equals(that.getUploaderUserName()) : that.getUploaderUserName() != null) {
      return false;
    }
    if (getUploaderAvatarUrl() != null ? !getUploaderAvatarUrl().equals(that.getUploaderAvatarUrl()) : that.getUploaderAvatarUrl() != null) {
      return false;
    }
    // The follow state is read straight from the field, while the other values go through the
    // superclass getters.
    if (isFollowingArtist != that.isFollowingArtist) {
      return false;
    }
    // A click listener without its own equals compares by identity, so a new lambda created on
    // each build makes the model unequal to the previous one.
    if (getFollowArtistClickListener() != null ? !getFollowArtistClickListener().equals(that.getFollowArtistClickListener()) : that.getFollowArtistClickListener() != null) {
      return false;
    }
    if (getHideFollowButton() != that.getHideFollowButton()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getUploaderName() != null ? getUploaderName().hashCode() : 0);
    // The follower count is added as a raw int; any overflow wraps around, which a hash tolerates.
    result = 31 * result + getUploaderFollowers();
    result = 31 * result + (getUploaderUserName() != null ? getUploaderUserName().hashCode() : 0);
    result = 31 * result + (getUploaderAvatarUrl() != null ? getUploaderAvatarUrl().hashCode() : 0);
    result = 31 * result + (isFollowingArtist ? 1 : 0);
    result = 31 * result + (getFollowArtistClickListener() != null ? getFollowArtistClickListener().hashCode() : 0);
    result = 31 * result + (getHideFollowButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass's description is appended after the closing brace, and the lifecycle
    // listeners are left out.
    return "VideoUploaderModel_{" +
        "uploaderName=" + getUploaderName() +
        ", uploaderFollowers=" + getUploaderFollowers() +
        ", uploaderUserName=" + getUploaderUserName() +
        ", uploaderAvatarUrl=" + getUploaderAvatarUrl() +
        ", isFollowingArtist=" + isFollowingArtist +
        ", followArtistClickListener=" + getFollowArtistClickListener() +
        ", hideFollowButton=" + getHideFollowButton() +
        "}" + super.toString();
  }

  @Override
  protected VideoUploaderModel.VideoUploaderViewHolder createNewHolder() {
    // Each newly created view gets its own empty holder, which the superclass fills when it binds.
    return new VideoUploaderModel.VideoUploaderViewHolder();
  }

  @Override
  public void handlePostBind(final VideoUploaderModel.VideoUploaderViewHolder object,
      int position) {
    // The bound listener runs before the check, so a listener that changes the model during
    // binding is reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final VideoUploaderModel.VideoUploaderViewHolder object, final int position) {
    // Runs before the bind, to catch changes made between addTo and the bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VideoUploaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoUploaderModel_ hideFollowButton(boolean hideFollowButton) {
    // The change is signalled before the value is written, so a change made after addTo is
    // flagged.
    onMutation();
    super.setHideFollowButton(hideFollowButton);
    return this;
  }

  /**
   * Getter overload with no arguments, sharing the setter's name as the builder style uses.
   */
  public boolean hideFollowButton() {
    return super.getHideFollowButton();
  }

  @Override
  public VideoUploaderModel_ isFollowingArtist(boolean isFollowingArtist) {
    onMutation();
    // Unlike the other data setters, this writes the field directly rather than going through a
    // superclass setter.
    this.isFollowingArtist = isFollowingArtist;
    return this;
  }

  public boolean isFollowingArtist() {
    return this.isFollowingArtist;
  }

  @Override
  public VideoUploaderModel_ onBind(
      OnModelBoundListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onModelBoundListener) {
    // Setting a listener counts as a change, just as setting data does, so it also has to happen
    // before addTo.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public VideoUploaderModel_ onUnbind(
      OnModelUnboundListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public VideoUploaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public VideoUploaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public VideoUploaderModel_ reset() {
    // Puts every listener and data value back to its default (null, 0 or false) before the
    // superclass reset, so a reused model carries nothing over from its last use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setUploaderName(null);
    super.setUploaderFollowers(0);
    super.setUploaderUserName(null);
    super.setUploaderAvatarUrl(null);
    isFollowingArtist = false;
    super.setFollowArtistClickListener(null);
    super.setHideFollowButton(false);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoUploaderModel.VideoUploaderViewHolder object) {
    // The caller's listener sees the visibility values first, and the superclass handler runs
    // after it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VideoUploaderModel.VideoUploaderViewHolder object) {
    // Same order as the visibility-changed callback: the caller's listener first, then the
    // superclass.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VideoUploaderModel_ show() {
    // Show and hide leave the state change to the superclass and only narrow the return type so
    // chaining keeps this type.
    super.show();
    return this;
  }

  @Override
  public VideoUploaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoUploaderModel_ uploaderAvatarUrl(@Nullable String uploaderAvatarUrl) {
    onMutation();
    super.setUploaderAvatarUrl(uploaderAvatarUrl);
    return this;
  }

  @Nullable
  public String uploaderAvatarUrl() {
    return super.getUploaderAvatarUrl();
  }

  @Override
  public VideoUploaderModel_ uploaderFollowers(int uploaderFollowers) {
    onMutation();
    super.setUploaderFollowers(uploaderFollowers);
    return this;
  }

  public int uploaderFollowers() {
    return super.getUploaderFollowers();
  }

  @Override
  public VideoUploaderModel_ uploaderName(@Nullable String uploaderName) {
    onMutation();
    super.setUploaderName(uploaderName);
    return this;
  }

  @Nullable
  public String uploaderName() {
    return super.getUploaderName();
  }

  @Override
  public VideoUploaderModel_ uploaderUserName(@Nullable String uploaderUserName) {
    onMutation();
    super.setUploaderUserName(uploaderUserName);
    return this;
  }

  @Nullable
  public String uploaderUserName() {
    return super.getUploaderUserName();
  }

  @Override
  public VideoUploaderModel_ followArtistClickListener(
      @Nullable View.OnClickListener followArtistClickListener) {
    onMutation();
    super.setFollowArtistClickListener(followArtistClickListener);
    return this;
  }

  @Override
  public VideoUploaderModel_ followArtistClickListener(
      @Nullable OnModelClickListener<VideoUploaderModel_, VideoUploaderModel.VideoUploaderViewHolder> followArtistClickListener) {
    onMutation();
    // Passing null clears the listener. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, which is the only type the superclass stores.
    if (followArtistClickListener == null) {
      super.setFollowArtistClickListener(null);
    } else {
      super.setFollowArtistClickListener(new WrappedEpoxyModelClickListener<>(followArtistClickListener));
    }
    return this;
  }

  @Nullable
  public View.OnClickListener followArtistClickListener() {
    return super.getFollowArtistClickListener();
  }

  @Override
  public VideoUploaderModel_ id(long id) {
    // Each id overload passes the key or keys to the superclass and returns this typed instance
    // for chaining.
    super.id(id);
    return this;
  }

  @Override
  public VideoUploaderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoUploaderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VideoUploaderModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoUploaderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VideoUploaderModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VideoUploaderModel_ layout(@LayoutRes int layoutRes) {
    // Overrides the row layout for this instance; without a call here, getDefaultLayout supplies
    // it.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoUploaderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The default layout for the uploader row, used whenever no other layout has been set.
    return R.layout.recycler_item_video_uploader;
  }

  @Override
  public void unbind(VideoUploaderModel.VideoUploaderViewHolder holder) {
    // The superclass unbinds first and the unbound listener runs last, which is the reverse of the
    // order the visibility callbacks use.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }
}
