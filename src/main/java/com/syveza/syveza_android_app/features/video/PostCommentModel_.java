/*
 * Implements the post-comment Epoxy model's builder by subclassing PostCommentModel and keeping
 * four optional lifecycle and visibility listeners beside the inherited click listener. Setters
 * call onMutation before writing, so Epoxy can reject changes made after the model is added to a
 * controller, and they return this for chaining. Equality and hashing feed Epoxy's diffing: they
 * defer to the parent and then compare listeners, so a model counts as changed when a listener
 * appears or disappears. Bind, unbind and visibility hooks forward to whichever listener is set,
 * and reset clears all of this state.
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

public class PostCommentModel_ extends PostCommentModel
    implements GeneratedModel<PostCommentModel.PostCommentViewHolder>, PostCommentModelBuilder {
  /**
   * Null until onBind is called; when set, handlePostBind invokes it after every bind.
   */
  private OnModelBoundListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent has added the model and records the state that the validate calls in
    // handlePreBind and handlePostBind compare against to detect later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof PostCommentModel_)) {
      return false;
    }
    // The parent comparison runs first, so any difference it finds ends the check before the
    // listeners are examined.
    if (!super.equals(o)) {
      return false;
    }
    PostCommentModel_ that = (PostCommentModel_) o;
    // Listeners are compared only on whether they are set. Two models whose onBind listeners are
    // different non-null objects still compare equal here, so swapping one listener for another is
    // not seen as a change.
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
    // Unlike the other listeners, the click listener is compared with its own equals, and two
    // nulls match.
    if (getPostCommentClickListener() != null ? !getPostCommentClickListener().equals(that.getPostCommentClickListener()) : that.getPostCommentClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.layout_dummy_post_comment_box;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which mirrors equals. With every listener and the click
    // listener null, the result is super.hashCode() times 31 to the fifth power, 28629151,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPostCommentClickListener() != null ? getPostCommentClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostCommentModel_{"
        + "postCommentClickListener=" + getPostCommentClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected PostCommentModel.PostCommentViewHolder createNewHolder() {
    return new PostCommentModel.PostCommentViewHolder();
  }

  @Override
  public void handlePostBind(PostCommentModel.PostCommentViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that mutates the model during bind is caught by
    // the check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, PostCommentModel.PostCommentViewHolder object,
      final int position) {
    // Checks, before any binding work, that nothing changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public PostCommentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PostCommentModel_ onBind(
      OnModelBoundListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public PostCommentModel_ onUnbind(
      OnModelUnboundListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PostCommentModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Uses the parent setter directly rather than the chaining method, so no onMutation call is
    // made for this field; the listener fields above are likewise written directly.
    super.setPostCommentClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public PostCommentModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PostCommentModel_ postCommentClickListener(
      @Nullable OnModelClickListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> postCommentClickListener) {
    onMutation();
    // A null listener clears the field rather than being wrapped, so the getter returns null
    // instead of a wrapper around nothing.
    if (postCommentClickListener == null) {
      super.setPostCommentClickListener(null);
    } else {
      // The wrapper adapts the model-aware listener to the plain View.OnClickListener type the
      // parent stores.
      super.setPostCommentClickListener(new WrappedEpoxyModelClickListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder>(postCommentClickListener));
    }
    return this;
  }

  @Override
  public PostCommentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PostCommentModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(PostCommentModel.PostCommentViewHolder object) {
    super.unbind(object);
    // The unbound listener fires only after the parent's unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PostCommentModel.PostCommentViewHolder object) {
    // Here the listener is called before the parent handler, the reverse of the order in unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PostCommentModel.PostCommentViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PostCommentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PostCommentModel_ postCommentClickListener(@Nullable View.OnClickListener postCommentClickListener) {
    onMutation();
    // A plain listener is stored unwrapped, so it receives only the clicked view.
    super.setPostCommentClickListener(postCommentClickListener);
    return this;
  }

  @Override
  public PostCommentModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public PostCommentModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostCommentModel_, PostCommentModel.PostCommentViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * This getter has no counterpart in the builder interface. It reads back whatever the setters
   * stored, which for the OnModelClickListener form is the wrapper, not the original object.
   */
  @Nullable
  public View.OnClickListener postCommentClickListener() {
    return super.getPostCommentClickListener();
  }

  /**
   * The id overloads only delegate to the parent and narrow the return type to PostCommentModel_
   * for chaining.
   */
  @Override
  public PostCommentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PostCommentModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PostCommentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PostCommentModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostCommentModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PostCommentModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
