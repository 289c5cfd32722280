/*
 * Wraps the comment row model in a chainable builder for an Epoxy list, so a controller can set a
 * row's fields in one expression and then add the row. Each data or listener setter calls
 * onMutation before writing, which lets Epoxy reject changes once the model has been added.
 * handlePreBind and handlePostBind then check that the state has not changed before or during
 * binding. Four optional lifecycle listeners are held here and fired from the bind, unbind and
 * visibility callbacks. equals and hashCode compare the row's data, so the list can tell which
 * rows changed between builds.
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

public class VideoCommentModel_ extends VideoCommentModel
    implements GeneratedModel<VideoCommentModel.VideoCommentViewHolder>, VideoCommentModelBuilder {
  /**
   * Optional callback run from handlePostBind with this model, the holder and the position; null
   * means no callback.
   */
  private OnModelBoundListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class registers the model, the controller is also given what it needs to
    // report later changes to the model, which the pre-bind and post-bind checks rely on.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoCommentModel_)) return false;
    if (!super.equals(o)) return false;
    VideoCommentModel_ that = (VideoCommentModel_) o;
    // The four lifecycle listeners count only by whether they are set. Two models holding
    // different non-null listener objects still compare equal, so passing a fresh lambda on every
    // build does not by itself mark the row as changed.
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
    // Each text field is compared null-safely: two nulls match, and null against any string is a
    // difference.
    if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
      return false;
    }
    if (getCommentBody() != null ? !getCommentBody().equals(that.getCommentBody()) : that.getCommentBody() != null) {
      return false;
    }
    if (getUserAvatar() != null ? !getUserAvatar().equals(that.getUserAvatar()) : that.getUserAvatar() != null) {
      return false;
    }
    // Unlike the lifecycle listeners, the reply listener is compared with equals. A new listener
    // object whose class keeps Object's identity equality therefore makes otherwise identical rows
    // differ.
    if (getReplyClickListener() != null ? !getReplyClickListener().equals(that.getReplyClickListener()) : that.getReplyClickListener() != null) {
      return false;
    }
    if (getDisplayName() != null ? !getDisplayName().equals(that.getDisplayName()) : that.getDisplayName() != null) {
      return false;
    }
    if (isChildComment != that.isChildComment) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used when no layout is set through layout(int).
    return R.layout.layout_comment_parent_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, so models that compare equal get the same hash. For example, with only
    // onBind set, the four listener steps fold in 1, 0, 0, 0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
    result = 31 * result + (getCommentBody() != null ? getCommentBody().hashCode() : 0);
    result = 31 * result + (getUserAvatar() != null ? getUserAvatar().hashCode() : 0);
    result = 31 * result + (getReplyClickListener() != null ? getReplyClickListener().hashCode() : 0);
    result = 31 * result + (getDisplayName() != null ? getDisplayName().hashCode() : 0);
    result = 31 * result + (isChildComment ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's own fields first, then appends the base model's text.
    return "VideoCommentModel_{"
        + "userName=" + getUserName()
        + ", commentBody=" + getCommentBody()
        + ", userAvatar=" + getUserAvatar()
        + ", replyClickListener=" + getReplyClickListener()
        + ", displayName=" + getDisplayName()
        + ", isChildComment=" + isChildComment
        + "}"
        + super.toString();
  }

  @Override
  public VideoCommentModel_ commentBody(@Nullable String commentBody) {
    // onMutation must run before the write, so a change to a model that is already added is caught
    // before the value moves.
    onMutation();
    super.setCommentBody(commentBody);
    return this;
  }

  @Override
  protected VideoCommentViewHolder createNewHolder() {
    return new VideoCommentViewHolder();
  }

  @Override
  public VideoCommentModel_ displayName(@Nullable String displayName) {
    onMutation();
    super.setDisplayName(displayName);
    return this;
  }

  @Override
  public void handlePostBind(VideoCommentViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoCommentViewHolder object,
      int position) {
    // Catches writes made after addTo but before this bind, which would leave the list's diff out
    // of step with what is shown.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public VideoCommentModel_ hide() {
    // Only narrows the return type for chaining. Visibility is held by the base class.
    super.hide();
    return this;
  }

  @Override
  public VideoCommentModel_ isChildComment(boolean isChildComment) {
    onMutation();
    // isChildComment is a plain field on the parent model, so it is written directly rather than
    // through a setter.
    this.isChildComment = isChildComment;
    return this;
  }

  @Override
  public VideoCommentModel_ onBind(
      OnModelBoundListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoCommentModel_ onUnbind(
      OnModelUnboundListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoCommentModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setUserName(null);
    super.setCommentBody(null);
    super.setUserAvatar(null);
    super.setReplyClickListener(null);
    super.setDisplayName(null);
    isChildComment = false;
    super.reset();
    return this;
  }

  @Override
  public VideoCommentModel_ userAvatar(@Nullable String userAvatar) {
    onMutation();
    super.setUserAvatar(userAvatar);
    return this;
  }

  @Override
  public VideoCommentModel_ userName(@Nullable String userName) {
    onMutation();
    super.setUserName(userName);
    return this;
  }

  @Override
  public VideoCommentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoCommentModel_ replyClickListener(
      @Nullable OnModelClickListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> listener) {
    onMutation();
    // Null is stored as null. Any other listener is wrapped into a View.OnClickListener that
    // passes this model and its holder to the callback on each click.
    if (listener == null) {
       super.setReplyClickListener(null);
    } else {
       super.setReplyClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  @Override
  public VideoCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoCommentModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(VideoCommentViewHolder object) {
    // Base unbinding finishes before the unbound listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Nullable
  public String commentBody() {
    return super.getCommentBody();
  }

  @Nullable
  public String displayName() {
    return super.getDisplayName();
  }

  public boolean isChildComment() {
    return isChildComment;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoCommentViewHolder object) {
    // The visibility listener runs before the base implementation. The state-change callback below
    // uses the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoCommentViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VideoCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Nullable
  public String userAvatar() {
    return super.getUserAvatar();
  }

  @Nullable
  public String userName() {
    return super.getUserName();
  }

  @Override
  public VideoCommentModel_ replyClickListener(@Nullable View.OnClickListener replyClickListener) {
    onMutation();
    super.setReplyClickListener(replyClickListener);
    return this;
  }

  @Override
  public VideoCommentModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoCommentModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoCommentModel_, VideoCommentModel.VideoCommentViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Nullable
  public View.OnClickListener replyClickListener() {
    return super.getReplyClickListener();
  }

  @Override
  public VideoCommentModel_ id(long id) {
    // The id overloads only forward to the base class and narrow the return type for chaining. An
    // id must be set in one of these forms before the model is added.
    super.id(id);
    return this;
  }

  @Override
  public VideoCommentModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoCommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoCommentModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoCommentModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VideoCommentModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
