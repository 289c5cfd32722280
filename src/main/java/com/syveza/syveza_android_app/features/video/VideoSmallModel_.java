/*
 * Turns VideoSmallModel into an Epoxy list model for a small video row, bound to a VideoViewHolder
 * inflated from recycler_item_video_small. Chained setters store the title, artist, thumbnail,
 * duration, click listener and last-item flag in the parent class. Each setter calls onMutation
 * first, so Epoxy can reject changes made after the model is added to an EpoxyController.
 * handlePreBind and handlePostBind then check that nothing changed before or during binding.
 * Optional bound, unbound and visibility listeners are kept here and called around the parent's
 * own callbacks. equals and hashCode feed Epoxy's diffing, which decides whether a row is rebound.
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
import com.syveza.syveza_android_app.features.video.VideoModel.VideoViewHolder;

import org.jetbrains.annotations.Nullable;

public class VideoSmallModel_ extends VideoSmallModel implements GeneratedModel<VideoViewHolder>, VideoSmallModelBuilder {
    /**
     * These four listeners stay null until set through onBind, onUnbind, onVisibilityStateChanged
     * or onVisibilityChanged, and reset sets them back to null.
     */
    private OnModelBoundListener<VideoSmallModel_, VideoViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<VideoSmallModel_, VideoViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<VideoSmallModel_, VideoViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<VideoSmallModel_, VideoViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    public VideoSmallModel_() {
    }

    /**
     * Gives Epoxy a fresh holder for each view it creates; the holder type is the one declared in
     * VideoModel.
     */
    protected VideoViewHolder createNewHolder() {
        return new VideoViewHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Epoxy uses this layout when no layout was set through layout(int).
        return R.layout.recycler_item_video_small;
    }

    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This step runs after super.addTo, so it records the state the model has once it is in
        // the controller. The validate calls in handlePreBind and handlePostBind later compare
        // against that state.
        this.addWithDebugValidation(controller);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof VideoSmallModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            VideoSmallModel_ that = (VideoSmallModel_)o;
            // Listeners are compared only by whether each one is set, not by identity. Replacing
            // one non-null listener with another therefore leaves two models equal.
            if ((this.onModelBoundListener_epoxyGeneratedModel != null) != (that.onModelBoundListener_epoxyGeneratedModel != null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel != null) != (that.onModelUnboundListener_epoxyGeneratedModel != null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel != null)) {
                return false;
            } else {
                // Each nullable property matches when both sides are null or when equals holds. If
                // one side is null and the other is set, the models differ.
                if (this.getVideoTitle() != null) {
                    if (!this.getVideoTitle().equals(that.getVideoTitle())) {
                        return false;
                    }
                } else if (that.getVideoTitle() != null) {
                    return false;
                }

                if (this.getVideoArtist() != null) {
                    if (!this.getVideoArtist().equals(that.getVideoArtist())) {
                        return false;
                    }
                } else if (that.getVideoArtist() != null) {
                    return false;
                }

                if (this.getVideoThumbnail() != null) {
                    if (!this.getVideoThumbnail().equals(that.getVideoThumbnail())) {
                        return false;
                    }
                } else if (that.getVideoThumbnail() != null) {
                    return false;
                }

                if (this.getVideoDuration() != null) {
                    if (!this.getVideoDuration().equals(that.getVideoDuration())) {
                        return false;
                    }
                } else if (that.getVideoDuration() != null) {
                    return false;
                }

                // The click listener is compared with its own equals. The
                // clickListener(OnModelClickListener) overload stores a new wrapper on each call,
                // so that equals decides whether rebuilt models match.
                if (this.getClickListener() != null) {
                    if (!this.getClickListener().equals(that.getClickListener())) {
                        return false;
                    }
                } else if (that.getClickListener() != null) {
                    return false;
                }

                return this.getLastItem() == that.getLastItem();
            }
        }
    }

    public int hashCode() {
        // Follows equals, so each listener adds only 1 or 0 and hashes stay consistent with the
        // presence-only comparison. For example, if the bound listener is set, this step turns a
        // super hash h into 31*h + 1.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.getVideoTitle() != null ? this.getVideoTitle().hashCode() : 0);
        result = 31 * result + (this.getVideoArtist() != null ? this.getVideoArtist().hashCode() : 0);
        result = 31 * result + (this.getVideoThumbnail() != null ? this.getVideoThumbnail().hashCode() : 0);
        result = 31 * result + (this.getVideoDuration() != null ? this.getVideoDuration().hashCode() : 0);
        result = 31 * result + (this.getClickListener() != null ? this.getClickListener().hashCode() : 0);
        result = 31 * result + (this.getLastItem() ? 1 : 0);
        return result;
    }

    public String toString() {
        // The parent's toString is appended after the closing brace, so base model details follow
        // this model's fields.
        return "VideoSmallModel_{videoTitle=" + this.getVideoTitle() + ", videoArtist=" + this.getVideoArtist() + ", videoThumbnail=" + this.getVideoThumbnail() + ", videoDuration=" + this.getVideoDuration() + ", clickListener=" + this.getClickListener() + ", lastItem=" + this.getLastItem() + "}" + super.toString();
    }

    public void handlePreBind(EpoxyViewHolder holder, VideoViewHolder object, int position) {
        // Runs before binding and reports an error if any setter changed the model after addTo.
        // The position is passed along for the error report.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void handlePostBind(VideoViewHolder object, int position) {
        // The bound listener runs before the check on the next line, so a listener that changes
        // the model during bind is caught there.
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void unbind(VideoViewHolder object) {
        // The parent's unbind work is done before the unbound listener receives the holder.
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    public VideoSmallModel_ onBind(OnModelBoundListener<VideoSmallModel_, VideoViewHolder> listener) {
        // Setting a listener counts as a mutation because equals and hashCode include whether it
        // is set.
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public VideoSmallModel_ onUnbind(OnModelUnboundListener<VideoSmallModel_, VideoViewHolder> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public VideoSmallModel_ onVisibilityChanged(OnModelVisibilityChangedListener<VideoSmallModel_, VideoViewHolder> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public VideoSmallModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoSmallModel_, VideoViewHolder> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The listener is called before the parent handler. It receives the model and holder first,
     * then the same four visibility values.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, VideoViewHolder object) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public void onVisibilityStateChanged(int visibilityState, VideoViewHolder object) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        // The parent handler always runs, whether or not a listener is set.
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Each property setter calls onMutation before writing through to the parent setter, then
     * returns this for chaining.
     */
    public VideoSmallModel_ videoTitle(@Nullable String videoTitle) {
        this.onMutation();
        super.setVideoTitle(videoTitle);
        return this;
    }

    @Nullable
    public String videoTitle() {
        return super.getVideoTitle();
    }

    public VideoSmallModel_ videoArtist(@Nullable String videoArtist) {
        this.onMutation();
        super.setVideoArtist(videoArtist);
        return this;
    }

    @Nullable
    public String videoArtist() {
        return super.getVideoArtist();
    }

    public VideoSmallModel_ videoThumbnail(@Nullable String videoThumbnail) {
        this.onMutation();
        super.setVideoThumbnail(videoThumbnail);
        return this;
    }

    @Nullable
    public String videoThumbnail() {
        return super.getVideoThumbnail();
    }

    public VideoSmallModel_ videoDuration(@Nullable Float videoDuration) {
        this.onMutation();
        super.setVideoDuration(videoDuration);
        return this;
    }

    @Nullable
    public Float videoDuration() {
        return super.getVideoDuration();
    }

    public VideoSmallModel_ clickListener(@Nullable OnModelClickListener<VideoSmallModel_, VideoViewHolder> clickListener) {
        this.onMutation();
        // A null listener clears the parent's listener. Otherwise the model-aware listener is
        // wrapped so the parent can store it as a plain View.OnClickListener.
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
        }

        return this;
    }

    public VideoSmallModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        this.onMutation();
        // This overload stores the View listener as given, without wrapping.
        super.setClickListener(clickListener);
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return super.getClickListener();
    }

    public VideoSmallModel_ lastItem(boolean lastItem) {
        this.onMutation();
        super.setLastItem(lastItem);
        return this;
    }

    public boolean lastItem() {
        return super.getLastItem();
    }

    /**
     * The id, show, hide, layout and spanSizeOverride overloads pass their arguments to
     * EpoxyModel. They only narrow the return type to VideoSmallModel_, so chains keep this type.
     */
    public VideoSmallModel_ id(long id) {
        super.id(id);
        return this;
    }

    public VideoSmallModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    public VideoSmallModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    public VideoSmallModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public VideoSmallModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public VideoSmallModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public VideoSmallModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public VideoSmallModel_ show() {
        super.show();
        return this;
    }

    public VideoSmallModel_ hide() {
        super.hide();
        return this;
    }

    public VideoSmallModel_ layout(@LayoutRes int arg0) {
        super.layout(arg0);
        return this;
    }

    public VideoSmallModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
        super.spanSizeOverride(arg0);
        return this;
    }

    public VideoSmallModel_ reset() {
        // Sets every listener and property back to null, or false for lastItem, before super.reset
        // clears the base model state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setVideoTitle(null);
        super.setVideoArtist(null);
        super.setVideoThumbnail(null);
        super.setVideoDuration(null);
        super.setClickListener(null);
        super.setLastItem(false);
        super.reset();
        return this;
    }
}
