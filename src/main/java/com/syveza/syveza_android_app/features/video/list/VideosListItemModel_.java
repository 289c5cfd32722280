/*
 * An Epoxy list-item model for one video row that lets callers set its text, image URIs, click
 * handlers and lifecycle listeners through chainable setters, each returning the same instance.
 * Every property setter calls onMutation before writing to the base class, so Epoxy can check
 * changes against the model's state when it was added to a controller. The four lifecycle listener
 * fields are shared with the bind, unbind and visibility callbacks, which call them when set.
 * equals and hashCode use the same properties, so the diff sees a change whenever a displayed
 * value or a click handler changes.
 */
package com.syveza.syveza_android_app.features.video.list;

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

import java.net.URI;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only the four listener references itself; every displayed value lives in
 * VideosListItemModel and is reached through its getters and setters.
 */
public class VideosListItemModel_ extends VideosListItemModel implements GeneratedModel<VideosListItemModel.VideosListItemViewHolder>, VideosListItemModelBuilder {
  /**
   * Called from handlePostBind after the holder is bound; equality and hash look only at whether
   * it is set, not at which listener it is.
   */
  private OnModelBoundListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the base unbind has run.
   */
  private OnModelUnboundListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityStateChanged, before the base class handles the new state.
   */
  private OnModelVisibilityStateChangedListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Called from onVisibilityChanged, before the base class sees the visible sizes and percentages.
   */
  private OnModelVisibilityChangedListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The base addTo runs first, then addWithDebugValidation adds the model through Epoxy's
   * validating path, which the later validateStateHasNotChangedSinceAdded checks rely on.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  /**
   * Two models match only if the base model matches, all four listeners are set or unset alike,
   * and the ten properties are equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VideosListItemModel_)) return false;
    if (!super.equals(o)) return false;
    VideosListItemModel_ that = (VideosListItemModel_) o;
    // Listeners are compared only by presence, so a listener rebuilt on each controller pass does
    // not count as a change; swapping one set listener for another leaves the models equal.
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
    // The ternary is a null-safe equals: null equals only null, and otherwise String.equals,
    // URI.equals or Integer.equals decides.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getArtistDisplayName() != null ? !getArtistDisplayName().equals(that.getArtistDisplayName()) : that.getArtistDisplayName() != null) {
      return false;
    }
    if (getArtistUserName() != null ? !getArtistUserName().equals(that.getArtistUserName()) : that.getArtistUserName() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() != null) {
      return false;
    }
    if (getDuration() != null ? !getDuration().equals(that.getDuration()) : that.getDuration() != null) {
      return false;
    }
    if (getThumbnailUri() != null ? !getThumbnailUri().equals(that.getThumbnailUri()) : that.getThumbnailUri() != null) {
      return false;
    }
    if (getOwnerAvatarUri() != null ? !getOwnerAvatarUri().equals(that.getOwnerAvatarUri()) : that.getOwnerAvatarUri() != null) {
      return false;
    }
    // The three click listeners are compared with their own equals, so unless a listener type
    // overrides it, a new instance makes the models differ.
    if (getVideoClickListener() != null ? !getVideoClickListener().equals(that.getVideoClickListener()) : that.getVideoClickListener() != null) {
      return false;
    }
    if (getAvatarClickListener() != null ? !getAvatarClickListener().equals(that.getAvatarClickListener()) : that.getAvatarClickListener() != null) {
      return false;
    }
    if (getOptionsClickListener() != null ? !getOptionsClickListener().equals(that.getOptionsClickListener()) : that.getOptionsClickListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * Used when no layout is given through layout(int); this row inflates the large video item
   * layout.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.recycler_item_video_large;
  }

  /**
   * Mirrors equals: the base hash is folded with 31 per field, in the same order equals checks
   * them, so equal models get equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0; from a base hash h, a set bound listener gives 31*h + 1 and
    // an unset one 31*h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null property adds 0, so a null title and a title whose hashCode is 0 give the same hash
    // but still differ in equals.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getArtistDisplayName() != null ? getArtistDisplayName().hashCode() : 0);
    result = 31 * result + (getArtistUserName() != null ? getArtistUserName().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getDuration() != null ? getDuration().hashCode() : 0);
    result = 31 * result + (getThumbnailUri() != null ? getThumbnailUri().hashCode() : 0);
    result = 31 * result + (getOwnerAvatarUri() != null ? getOwnerAvatarUri().hashCode() : 0);
    result = 31 * result + (getVideoClickListener() != null ? getVideoClickListener().hashCode() : 0);
    result = 31 * result + (getAvatarClickListener() != null ? getAvatarClickListener().hashCode() : 0);
    result = 31 * result + (getOptionsClickListener() != null ? getOptionsClickListener().hashCode() : 0);
    return result;
  }

  /**
   * Lists the ten properties but not the lifecycle listeners, then appends the base model's own
   * toString.
   */
  @Override
  public String toString() {
    return "VideosListItemModel_{"
        + "title=" + getTitle()
        + ", artistDisplayName=" + getArtistDisplayName()
        + ", artistUserName=" + getArtistUserName()
        + ", publishedAt=" + getPublishedAt()
        + ", duration=" + getDuration()
        + ", thumbnailUri=" + getThumbnailUri()
        + ", ownerAvatarUri=" + getOwnerAvatarUri()
        + ", videoClickListener=" + getVideoClickListener()
        + ", avatarClickListener=" + getAvatarClickListener()
        + ", optionsClickListener=" + getOptionsClickListener()
        + "}"
        + super.toString();
  }

  /**
   * onMutation runs before the write, so the base class sees the change before the value is
   * stored.
   */
  @Override
  public VideosListItemModel_ artistDisplayName(@Nullable String artistDisplayName) {
    onMutation();
    super.setArtistDisplayName(artistDisplayName);
    return this;
  }

  /**
   * A non-null listener is wrapped in WrappedEpoxyModelClickListener, which lets a plain view
   * click reach a callback that takes this model, its holder and more; passing null clears the
   * handler.
   */
  @Override
  public VideosListItemModel_ avatarClickListener(@Nullable OnModelClickListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> avatarClickListener) {
    onMutation();
    if (avatarClickListener == null) {
      super.setAvatarClickListener(null);
    } else {
      super.setAvatarClickListener(new WrappedEpoxyModelClickListener<>(avatarClickListener));
    }
    return this;
  }

  @Override
  public VideosListItemModel_ artistUserName(@Nullable String artistUserName) {
    onMutation();
    super.setArtistUserName(artistUserName);
    return this;
  }

  /**
   * Epoxy calls this when it needs a new holder for this model.
   */
  @Override
  protected VideosListItemViewHolder createNewHolder() {
    return new VideosListItemViewHolder();
  }

  /**
   * Duration is a boxed Integer, so null is allowed and means no value; no range is checked here.
   */
  @Override
  public VideosListItemModel_ duration(@Nullable Integer duration) {
    onMutation();
    super.setDuration(duration);
    return this;
  }

  /**
   * hide, show, id, layout and spanSizeOverride only forward to EpoxyModel and narrow the return
   * type so chaining keeps this class; unlike the property setters, they do not call onMutation
   * here.
   */
  @Override
  public VideosListItemModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The id overloads pass keys straight to EpoxyModel, which derives the stable id used for
   * diffing.
   */
  @Override
  public VideosListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideosListItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideosListItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VideosListItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideosListItemModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VideosListItemModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  /**
   * Replaces the layout from getDefaultLayout for this instance.
   */
  @Override
  public VideosListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onBind, onUnbind and the two visibility setters store the listener as given; null is accepted
   * and simply turns the callback off.
   */
  @Override
  public VideosListItemModel_ onBind(OnModelBoundListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public VideosListItemModel_ onUnbind(OnModelUnboundListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public VideosListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VideosListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public VideosListItemModel_ optionsClickListener(@Nullable OnModelClickListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> optionsClickListener) {
    onMutation();
    if (optionsClickListener == null) {
      super.setOptionsClickListener(null);
    } else {
      super.setOptionsClickListener(new WrappedEpoxyModelClickListener<>(optionsClickListener));
    }
    return this;
  }

  @Override
  public VideosListItemModel_ ownerAvatarUri(@Nullable URI ownerAvatarUri) {
    onMutation();
    super.setOwnerAvatarUri(ownerAvatarUri);
    return this;
  }

  @Override
  public VideosListItemModel_ publishedAt(@Nullable String publishedAt) {
    onMutation();
    super.setPublishedAt(publishedAt);
    return this;
  }

  /**
   * Clears the listeners and all ten properties to null before the base reset, so a reused model
   * keeps nothing from its last setup.
   */
  @Override
  public VideosListItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setArtistDisplayName(null);
    super.setArtistUserName(null);
    super.setPublishedAt(null);
    super.setDuration(null);
    super.setThumbnailUri(null);
    super.setOwnerAvatarUri(null);
    super.setVideoClickListener(null);
    super.setAvatarClickListener(null);
    super.setOptionsClickListener(null);
    // The base reset runs last, once every field here is already cleared.
    super.reset();
    return this;
  }

  @Override
  public VideosListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideosListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Lets this row report its own span size in a grid, which the base class then uses.
   */
  @Override
  public VideosListItemModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public VideosListItemModel_ thumbnailUri(@Nullable URI thumbnailUri) {
    onMutation();
    super.setThumbnailUri(thumbnailUri);
    return this;
  }

  @Override
  public VideosListItemModel_ title(@Nullable String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public VideosListItemModel_ videoClickListener(@Nullable OnModelClickListener<VideosListItemModel_, VideosListItemModel.VideosListItemViewHolder> videoClickListener) {
    onMutation();
    if (videoClickListener == null) {
      super.setVideoClickListener(null);
    } else {
      super.setVideoClickListener(new WrappedEpoxyModelClickListener<>(videoClickListener));
    }
    return this;
  }

  /**
   * These plain getters read from the base class and, unlike the setters, do not call onMutation.
   */
  @Nullable
  public String artistDisplayName() {
    return super.getArtistDisplayName();
  }

  @Nullable
  public String artistUserName() {
    return super.getArtistUserName();
  }

  /**
   * Runs before binding and checks that the model has not changed since addTo; any setter called
   * after adding makes this check fail with the given message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder vh, VideosListItemViewHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs after the view is bound, and the check that follows catches changes
   * the listener itself makes to the model during binding.
   */
  @Override
  public void handlePostBind(final VideosListItemViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The base unbind runs before the listener, so the listener sees the holder after the base class
   * has finished with it.
   */
  @Override
  public void unbind(VideosListItemViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Nullable
  public Integer duration() {
    return super.getDuration();
  }

  /**
   * The listener gets the values first, then the base class handles them; both get the same four
   * values and holder.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideosListItemViewHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Same order as onVisibilityChanged: listener first, then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, VideosListItemViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Nullable
  public URI ownerAvatarUri() {
    return super.getOwnerAvatarUri();
  }

  @Nullable
  public String publishedAt() {
    return super.getPublishedAt();
  }

  @Nullable
  public URI thumbnailUri() {
    return super.getThumbnailUri();
  }

  @Nullable
  public String title() {
    return super.getTitle();
  }

  /**
   * This overload stores a View.OnClickListener as it is, with no wrapper, unlike the
   * OnModelClickListener overload above; both write to the same field, so the last call wins.
   */
  @Override
  public VideosListItemModel_ avatarClickListener(@Nullable View.OnClickListener avatarClickListener_) {
    onMutation();
    super.setAvatarClickListener(avatarClickListener_);
    return this;
  }

  /**
   * Returns whatever is stored, which may be a wrapper created by the OnModelClickListener
   * overload rather than the object first passed in.
   */
  @Nullable
  public View.OnClickListener avatarClickListener() {
    return super.getAvatarClickListener();
  }

  /**
   * Same as the avatar overload: the listener is stored without a wrapper and replaces any earlier
   * options handler.
   */
  @Override
  public VideosListItemModel_ optionsClickListener(@Nullable View.OnClickListener optionsClickListener_) {
    onMutation();
    super.setOptionsClickListener(optionsClickListener_);
    return this;
  }

  @Nullable
  public View.OnClickListener optionsClickListener() {
    return super.getOptionsClickListener();
  }

  /**
   * Same as the other View.OnClickListener overloads: the listener is stored as it is, and null
   * clears the video click handler.
   */
  @Override
  public VideosListItemModel_ videoClickListener(@Nullable View.OnClickListener videoClickListener_) {
    onMutation();
    super.setVideoClickListener(videoClickListener_);
    return this;
  }

  @Nullable
  public View.OnClickListener videoClickListener() {
    return super.getVideoClickListener();
  }
}
