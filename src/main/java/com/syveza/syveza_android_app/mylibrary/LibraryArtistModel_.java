/*
 * A concrete Epoxy model for an artist row. It adds chainable setters over LibraryArtistModel's
 * fields, optional bind, unbind and visibility listeners, and the value equality that Epoxy's
 * diffing uses to decide whether a row must be rebound. Each setter calls onMutation before
 * writing, and addTo records the model's state so that handlePreBind and handlePostBind can report
 * any change made after the model was added. Listeners run around the base class's own unbind and
 * visibility callbacks, and reset returns every field to its default so the instance can be filled
 * again.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.content.Context;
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

public class LibraryArtistModel_ extends LibraryArtistModel implements GeneratedModel<LibraryArtistModel.LibraryArtistViewHolder>, LibraryArtistModelBuilder {
    /**
     * These are optional hooks set through onBind, onUnbind and the two visibility setters. Null
     * means no callback, and equality looks only at whether each one is set.
     */
    private OnModelBoundListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // Adds the model through the base class, then records its state so that a change made
        // before or during binding is caught by validateStateHasNotChangedSinceAdded.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LibraryArtistModel_)) {
            return false;
        }
        // The base model's own state is compared first; the fields below are checked only if it
        // matches.
        if (!super.equals(o)) {
            return false;
        }
        LibraryArtistModel_ that = (LibraryArtistModel_) o;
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
        if (getArtistId() != that.getArtistId()) {
            return false;
        }
        if (getArtistAvatarUrl() != null ? !getArtistAvatarUrl().equals(that.getArtistAvatarUrl()) : that.getArtistAvatarUrl() != null) {
            return false;
        }
        if (getArtistName() != null ? !getArtistName().equals(that.getArtistName()) : that.getArtistName() != null) {
            return false;
        }
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that equal models get the same hash. Each listener adds only 1 or 0
        // for presence, and each null field adds 0. For example, with only onBind set, the four
        // listener steps contribute 1, 0, 0 and 0 before artistId is mixed in.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getArtistId();
        result = 31 * result + (getArtistAvatarUrl() != null ? getArtistAvatarUrl().hashCode() : 0);
        result = 31 * result + (getArtistName() != null ? getArtistName().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the artist fields and context first, then appends the base model's own string.
        return "LibraryArtistModel_{" +
                "artistId=" + getArtistId() +
                ", artistAvatarUrl=" + getArtistAvatarUrl() +
                ", artistName=" + getArtistName() +
                ", clickListener=" + getClickListener() +
                ", context=" + context +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // This layout is used whenever layout() has not been called on the model.
        return R.layout.layout_local_artist_item;
    }

    @Override
    public LibraryArtistModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LibraryArtistModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LibraryArtistModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LibraryArtistModel_ id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public LibraryArtistModel_ id(@Nullable CharSequence id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public LibraryArtistModel_ id(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
        super.id(id, otherIds);
        return this;
    }

    public LibraryArtistModel_ onBind(OnModelBoundListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener) {
        // onMutation comes before the write so that Epoxy can reject a change to a model already
        // added to a controller.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public LibraryArtistModel_ onUnbind(OnModelUnboundListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    public LibraryArtistModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public LibraryArtistModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public LibraryArtistModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        // Unlike the field setters, this method and the show, hide and layout methods do not call
        // onMutation here; they pass straight to the base model.
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    /**
     * Writes through the base setter; 0 is the value that reset restores.
     */
    public LibraryArtistModel_ artistId(int artistId) {
        onMutation();
        super.setArtistId(artistId);
        return this;
    }

    /**
     * Null is accepted, and a null URL compares equal only to another null URL.
     */
    public LibraryArtistModel_ artistAvatarUrl(@Nullable String artistAvatarUrl) {
        onMutation();
        super.setArtistAvatarUrl(artistAvatarUrl);
        return this;
    }

    public LibraryArtistModel_ artistName(@Nullable String artistName) {
        onMutation();
        super.setArtistName(artistName);
        return this;
    }

    /**
     * Stores the View listener as given. A new, unequal instance on each build makes this model
     * differ from the previous one, so the row is rebound.
     */
    public LibraryArtistModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * Shares the stored field with the View overload, so whichever overload is called last wins. A
     * non-null listener is wrapped so the click also delivers this model and its holder, while
     * null clears the field instead of wrapping null.
     */
    public LibraryArtistModel_ clickListener(@Nullable OnModelClickListener<LibraryArtistModel_, LibraryArtistModel.LibraryArtistViewHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
        }
        return this;
    }

    /**
     * Assigns the base class's context field directly rather than through a setter; reset sets it
     * back to null.
     */
    public LibraryArtistModel_ context(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    @Override
    public LibraryArtistModel_ show() {
        super.show();
        return this;
    }

    @Override
    public LibraryArtistModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LibraryArtistModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public LibraryArtistModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    protected LibraryArtistModel.LibraryArtistViewHolder createNewHolder() {
        // Epoxy calls this whenever it needs a fresh holder for this model's row view.
        return new LibraryArtistModel.LibraryArtistViewHolder();
    }

    @Override
    public void handlePostBind(final LibraryArtistModel.LibraryArtistViewHolder holder, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder viewHolder, final LibraryArtistModel.LibraryArtistViewHolder holder,
            final int position) {
        // Before binding, checks that no setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LibraryArtistModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setArtistId(0);
        super.setArtistAvatarUrl(null);
        super.setArtistName(null);
        super.setClickListener(null);
        this.context = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(LibraryArtistModel.LibraryArtistViewHolder holder) {
        // The base unbind runs first, and only then does the unbound listener see the holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final LibraryArtistModel.LibraryArtistViewHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final LibraryArtistModel.LibraryArtistViewHolder holder) {
        // Follows the same order as the visibility state callback: the listener runs first, then
        // the base class.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * These getters mirror the setters by name and read through the base class, so chained code
     * can read values back.
     */
    public int artistId() {
        return super.getArtistId();
    }

    @Nullable
    public String artistAvatarUrl() {
        return super.getArtistAvatarUrl();
    }

    @Nullable
    public String artistName() {
        return super.getArtistName();
    }

    @Nullable
    public View.OnClickListener clickListener() {
        return super.getClickListener();
    }

    /**
     * Returns null after reset or before context() has been called.
     */
    public Context context() {
        return context;
    }
}
