/*
 * Extends TrackItemModel with a fluent builder for one track row in an Epoxy list. Each setter
 * calls onMutation, stores the value on the base model or in a base field, and returns this so
 * calls can chain. Four optional listeners (bind, unbind, visibility, visibility state) are held
 * here and fired around the base model's lifecycle hooks. equals and hashCode cover the track
 * fields, flags and click listeners, but only whether each of the four listeners is present. Once
 * the model is added to a controller it must not change, and handlePreBind and handlePostBind
 * check this.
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

public class TrackItemModel_ extends TrackItemModel implements GeneratedModel<TrackItemModel.TrackItemViewHolder>,
        TrackItemModelBuilder {
    /**
     * Optional lifecycle callbacks, where null means none. They are set only through onBind,
     * onUnbind, onVisibilityChanged and onVisibilityStateChanged, and reset clears them. equals
     * compares them by presence alone.
     */
    private OnModelBoundListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class adds the model first. addWithDebugValidation then lets Epoxy record its
        // state, so the later validateStateHasNotChangedSinceAdded checks can spot changes made
        // after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    @SuppressWarnings({
      "unchecked",
      "PMD.UnnecessaryCast",
      "PMD",
      "UnnecessaryLocalVariable"
    })
    public void handlePostBind(final TrackItemModel.TrackItemViewHolder holder, int position) {
        // The bound listener runs after the base bind, with this model, the holder and the adapter
        // position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        // This check comes after the listener, so a listener that edits the model while it is
        // being bound is caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    @SuppressWarnings({
      "unchecked",
      "PMD.UnnecessaryCast",
      "PMD",
      "UnnecessaryLocalVariable"
    })
    public void handlePreBind(final EpoxyViewHolder viewHolder, final TrackItemModel.TrackItemViewHolder holder,
            final int position) {
        // Runs before binding, and catches edits made between addTo and bind, such as a setter
        // called on a model the controller already holds.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TrackItemModel_ hasVideo(boolean hasVideo) {
        // onMutation runs before the value is stored, so Epoxy can flag a change to a model that
        // is already added.
        onMutation();
        super.setHasVideo(hasVideo);
        return this;
    }

    public boolean hasVideo() {
        // The getter reads back the base model's value, so it reflects the last hasVideo call or
        // the false set by reset.
        return super.getHasVideo();
    }

    @Override
    public TrackItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TrackItemModel_ isDownloaded(boolean isDownloaded) {
        onMutation();
        // Unlike the string properties, this flag is a base-class field written directly rather
        // than through a setter. The same holds for isInLibrary, isLicensed and
        // navigatedFromLibrary.
        this.isDownloaded = isDownloaded;
        return this;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    @Override
    public TrackItemModel_ isInLibrary(boolean isInLibrary) {
        onMutation();
        this.isInLibrary = isInLibrary;
        return this;
    }

    public boolean isInLibrary() {
        return isInLibrary;
    }

    @Override
    public TrackItemModel_ isLicensed(boolean isLicensed) {
        onMutation();
        this.isLicensed = isLicensed;
        return this;
    }

    public boolean isLicensed() {
        return isLicensed;
    }

    @Override
    public TrackItemModel_ mixtapeArtist(@NotNull String mixtapeArtist) {
        onMutation();
        super.setMixtapeArtist(mixtapeArtist);
        return this;
    }

    @NotNull
    public String mixtapeArtist() {
        return super.getMixtapeArtist();
    }

    @Override
    public TrackItemModel_ navigatedFromLibrary(boolean navigatedFromLibrary) {
        onMutation();
        this.navigatedFromLibrary = navigatedFromLibrary;
        return this;
    }

    public boolean navigatedFromLibrary() {
        return navigatedFromLibrary;
    }

    @Override
    public TrackItemModel_ onBind(OnModelBoundListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        // Replacing a non-null listener with another non-null one leaves equals and hashCode
        // unchanged, because only presence is compared.
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public TrackItemModel_ onUnbind(OnModelUnboundListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public TrackItemModel_ reset() {
        // Returns every property to its default (null references, zero duration, false flags)
        // before super.reset. This way a reused instance carries no earlier track data, click
        // handlers or lifecycle listeners.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setTrackIndex(null);
        super.setTrackTitle(null);
        super.setTrackArtist(null);
        super.setMixtapeArtist(null);
        super.setTrackDuration(0);
        super.setHasVideo(false);
        navigatedFromLibrary = false;
        isInLibrary = false;
        isDownloaded = false;
        isLicensed = false;
        super.setClickListener(null);
        super.setVideoClickListener(null);
        super.setMenuClickListener(null);
        // super.reset runs last and resets the base EpoxyModel state, such as id, layout and
        // shown, after the properties defined here are cleared.
        super.reset();
        return this;
    }

    @Override
    public TrackItemModel_ trackArtist(@NotNull String trackArtist) {
        onMutation();
        super.setTrackArtist(trackArtist);
        return this;
    }

    @NotNull
    public String trackArtist() {
        return super.getTrackArtist();
    }

    @Override
    public TrackItemModel_ trackDuration(int trackDuration) {
        onMutation();
        // Stored as given, with no range check. A negative or zero duration is kept and takes part
        // in equals and hashCode like any other value.
        super.setTrackDuration(trackDuration);
        return this;
    }

    public int trackDuration() {
        return super.getTrackDuration();
    }

    @Override
    public TrackItemModel_ trackIndex(@NotNull String trackIndex) {
        onMutation();
        super.setTrackIndex(trackIndex);
        return this;
    }

    @NotNull
    public String trackIndex() {
        return super.getTrackIndex();
    }

    @Override
    public TrackItemModel_ trackTitle(@NotNull String trackTitle) {
        onMutation();
        super.setTrackTitle(trackTitle);
        return this;
    }

    @NotNull
    public String trackTitle() {
        return super.getTrackTitle();
    }

    @Override
    public TrackItemModel_ clickListener(@Nullable OnModelClickListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> layoutClickListener) {
        onMutation();
        // A null argument clears the row click handler, and no wrapper is created for it.
        if (layoutClickListener == null) {
            super.setClickListener(null);
        } else {
            // The model-aware listener is wrapped in WrappedEpoxyModelClickListener, which acts as
            // a View.OnClickListener and hands the model and holder to the listener when a click
            // arrives.
            super.setClickListener(new WrappedEpoxyModelClickListener<>(layoutClickListener));
        }
        return this;
    }

    @Override
    public TrackItemModel_ layout(@LayoutRes int layoutRes) {
        // layout, show, hide, spanSizeOverride and the id overloads call no onMutation here. They
        // pass straight to the base model and only narrow the return type for chaining.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public TrackItemModel_ menuClickListener(@Nullable OnModelClickListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> menuClickListener) {
        onMutation();
        if (menuClickListener == null) {
            super.setMenuClickListener(null);
        } else {
            // The menu listener is wrapped in the same way as the row click listener. A null
            // argument stores null.
            super.setMenuClickListener(new WrappedEpoxyModelClickListener<>(menuClickListener));
        }
        return this;
    }

    @Override
    public TrackItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TrackItemModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(TrackItemModel.TrackItemViewHolder holder) {
        // The base unbind runs before the unbind listener, which is the reverse of binding, where
        // the listener runs after the base work.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public TrackItemModel_ videoClickListener(@Nullable OnModelClickListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> videoClickListener) {
        onMutation();
        if (videoClickListener == null) {
            super.setVideoClickListener(null);
        } else {
            // The video listener is wrapped like the other model-aware click listeners. A null
            // argument stores null.
            super.setVideoClickListener(new WrappedEpoxyModelClickListener<>(videoClickListener));
        }
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TrackItemModel.TrackItemViewHolder holder) {
        // The listener gets the visibility values first. The base model's own handler runs
        // afterwards, with the same numbers.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TrackItemModel.TrackItemViewHolder holder) {
        // The same order as onVisibilityChanged: first the optional listener, then the base
        // handler.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public TrackItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TrackItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onVisibilityChanged) {
        onMutation();
        // Storing null removes the visibility listener. The setter still counts as a mutation and
        // changes hashCode, because presence is hashed.
        onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
        return this;
    }

    @Override
    public TrackItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TrackItemModel_, TrackItemModel.TrackItemViewHolder> onVisibilityStateChanged) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
        return this;
    }

    @Override
    public TrackItemModel_ clickListener(@Nullable View.OnClickListener layoutClickListener) {
        onMutation();
        // A plain View.OnClickListener is stored as given, unlike the model-aware overload, which
        // wraps its argument.
        super.setClickListener(layoutClickListener);
        return this;
    }

    @Nullable
    public View.OnClickListener clickListener() {
        // Returns whatever the last setter stored, so after the model-aware overload this is the
        // WrappedEpoxyModelClickListener, not the original listener.
        return super.getClickListener();
    }

    @Override
    public TrackItemModel_ menuClickListener(@Nullable View.OnClickListener menuClickListener) {
        onMutation();
        super.setMenuClickListener(menuClickListener);
        return this;
    }

    @Nullable
    public View.OnClickListener menuClickListener() {
        return super.getMenuClickListener();
    }

    @Override
    public TrackItemModel_ videoClickListener(@Nullable View.OnClickListener videoClickListener) {
        onMutation();
        super.setVideoClickListener(videoClickListener);
        return this;
    }

    @Nullable
    public View.OnClickListener videoClickListener() {
        return super.getVideoClickListener();
    }

    @Override
    public TrackItemModel_ id(long id) {
        // Each id overload hands its arguments to EpoxyModel.id and returns this, so an id can be
        // set in the middle of a chain.
        super.id(id);
        return this;
    }

    @Override
    public TrackItemModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TrackItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TrackItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TrackItemModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TrackItemModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    protected TrackItemModel.TrackItemViewHolder createNewHolder() {
        // Each call returns a new holder. Epoxy binds it to the view built from the model's
        // layout.
        return new TrackItemModel.TrackItemViewHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This layout applies when layout() has not been called with another resource.
        return R.layout.recycler_item_track;
    }

    @Override
    public boolean equals(Object o) {
        // Cheap checks come first: identity, then type, then the base model's equality, and only
        // after that the fields below.
        if (this == o) return true;
        if (!(o instanceof TrackItemModel_)) return false;
        if (!super.equals(o)) return false;
        TrackItemModel_ that = (TrackItemModel_) o;
        // Lifecycle listeners are compared by presence alone. Two models whose bound listeners are
        // both non-null count as equal even when the listeners differ, so a changed listener alone
        // does not make the models differ.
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
        // Null-safe comparison: two null track indexes are equal, while null against a value is
        // not. The three string fields that follow use the same pattern.
        if (getTrackIndex() != null ? !getTrackIndex().equals(that.getTrackIndex()) : that.getTrackIndex() != null) {
            return false;
        }
        if (getTrackTitle() != null ? !getTrackTitle().equals(that.getTrackTitle()) : that.getTrackTitle() != null) {
            return false;
        }
        if (getTrackArtist() != null ? !getTrackArtist().equals(that.getTrackArtist()) : that.getTrackArtist() != null) {
            return false;
        }
        if (getMixtapeArtist() != null ? !getMixtapeArtist().equals(that.getMixtapeArtist()) : that.getMixtapeArtist() != null) {
            return false;
        }
        if (getTrackDuration() != that.getTrackDuration()) {
            return false;
        }
        if (getHasVideo() != that.getHasVideo()) {
            return false;
        }
        if (navigatedFromLibrary != that.navigatedFromLibrary) {
            return false;
        }
        if (isInLibrary != that.isInLibrary) {
            return false;
        }
        if (isDownloaded != that.isDownloaded) {
            return false;
        }
        if (isLicensed != that.isLicensed) {
            return false;
        }
        // Click listeners are compared with their own equals, so whether two wrapped listeners
        // match depends on WrappedEpoxyModelClickListener.
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
            return false;
        }
        if (getVideoClickListener() != null ? !getVideoClickListener().equals(that.getVideoClickListener()) : that.getVideoClickListener() != null) {
            return false;
        }
        if (getMenuClickListener() != null ? !getMenuClickListener().equals(that.getMenuClickListener()) : that.getMenuClickListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals so that equal models hash alike. Each step computes 31 * result + term,
        // where a listener's term is 1 when present and 0 when absent, and booleans count as 1 or
        // 0.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getTrackIndex() != null ? getTrackIndex().hashCode() : 0);
        result = 31 * result + (getTrackTitle() != null ? getTrackTitle().hashCode() : 0);
        result = 31 * result + (getTrackArtist() != null ? getTrackArtist().hashCode() : 0);
        result = 31 * result + (getMixtapeArtist() != null ? getMixtapeArtist().hashCode() : 0);
        // The duration is added as is. For example, a result of 7 with a duration of 180 becomes
        // 31 * 7 + 180 = 397, and overflow simply wraps.
        result = 31 * result + getTrackDuration();
        result = 31 * result + (getHasVideo() ? 1 : 0);
        result = 31 * result + (navigatedFromLibrary ? 1 : 0);
        result = 31 * result + (isInLibrary ? 1 : 0);
        result = 31 * result + (isDownloaded ? 1 : 0);
        result = 31 * result + (isLicensed ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getVideoClickListener() != null ? getVideoClickListener().hashCode() : 0);
        result = 31 * result + (getMenuClickListener() != null ? getMenuClickListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the track fields, flags and click listeners, then appends the base model's text.
        // The four lifecycle listeners are left out.
        return "TrackItemModel_{" +
                "trackIndex=" + getTrackIndex() +
                ", trackTitle=" + getTrackTitle() +
                ", trackArtist=" + getTrackArtist() +
                ", mixtapeArtist=" + getMixtapeArtist() +
                ", trackDuration=" + getTrackDuration() +
                ", hasVideo=" + getHasVideo() +
                ", navigatedFromLibrary=" + navigatedFromLibrary +
                ", isInLibrary=" + isInLibrary +
                ", isDownloaded=" + isDownloaded +
                ", isLicensed=" + isLicensed +
                ", clickListener=" + getClickListener() +
                ", videoClickListener=" + getVideoClickListener() +
                ", menuClickListener=" + getMenuClickListener() +
                "}" + super.toString();
    }
}
