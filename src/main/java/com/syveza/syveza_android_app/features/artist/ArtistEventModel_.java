/*
 * Epoxy model for an artist event row that adds change tracking, optional lifecycle listeners and
 * chainable setters on top of ArtistEventModel. Each content or listener setter calls onMutation
 * before writing and returns this, so calls chain. The four listener fields are read by the bind,
 * unbind and visibility callbacks. equals and hashCode use only whether each listener is set, plus
 * the five content values, so Epoxy can tell whether a row needs rebinding. addTo records the
 * model's state, and the pre-bind and post-bind hooks check that it has not changed since the
 * model was added to a controller.
 */
package com.syveza.syveza_android_app.features.artist;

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

/**
 * Generated file. Do not modify! (unless you know what you're doing ;) )
 */
public class ArtistEventModel_ extends ArtistEventModel implements GeneratedModel<ArtistEventModel.ArtistEventViewHolder>, ArtistEventModelBuilder {
    /**
     * Optional callbacks, where null means none. Only their presence counts toward equality, not
     * their identity, so swapping one listener for another does not make two models unequal.
     */
    private OnModelBoundListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first, then its current state is recorded so the later validate calls
        // can detect changes made after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + h, and a listener contributes 1 when set
        // and 0 when null. With a base hash of 0 and only the bound listener set, the four
        // listener steps give 1, 31, 961 and 29791, and then the five content hashes are folded
        // in.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getEventName() != null ? getEventName().hashCode() : 0);
        result = 31 * result + (getEventLocation() != null ? getEventLocation().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
        result = 31 * result + (getEventMonth() != null ? getEventMonth().hashCode() : 0);
        result = 31 * result + (getEventDay() != null ? getEventDay().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ArtistEventModel_)) return false;
        // Base model state must match before any field here is compared.
        if (!super.equals(o)) return false;
        ArtistEventModel_ that = (ArtistEventModel_) o;
        // Only null-ness is compared here, matching hashCode, so models that are equal also hash
        // equally.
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
        if (getEventName() != null ? !getEventName().equals(that.getEventName()) : that.getEventName() != null) {
            return false;
        }
        if (getEventLocation() != null ? !getEventLocation().equals(that.getEventLocation()) : that.getEventLocation() != null) {
            return false;
        }
        // The click listener is compared with its own equals, so whether two models match depends
        // on that listener's implementation.
        if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
            return false;
        }
        if (getEventMonth() != null ? !getEventMonth().equals(that.getEventMonth()) : that.getEventMonth() != null) {
            return false;
        }
        if (getEventDay() != null ? !getEventDay().equals(that.getEventDay()) : that.getEventDay() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The base description is appended after the closing brace.
        return "ArtistEventModel_{" +
                "eventName=" + getEventName() +
                ", eventLocation=" + getEventLocation() +
                ", clickListener=" + getClickListener() +
                ", eventMonth=" + getEventMonth() +
                ", eventDay=" + getEventDay() +
                "}" + super.toString();
    }

    @Override
    protected ArtistEventModel.ArtistEventViewHolder createNewHolder() {
        return new ArtistEventModel.ArtistEventViewHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used unless layout(int) sets a different resource.
        return R.layout.layout_artist_event_item;
    }

    @Override
    public ArtistEventModel_ eventName(@Nullable String eventName) {
        // onMutation runs before the write, so a change to a model that is already added is
        // reported before the value changes.
        onMutation();
        super.setEventName(eventName);
        return this;
    }

    /**
     * Plain read with no onMutation call, unlike the setter of the same name.
     */
    @Nullable
    public String eventName() {
        return super.getEventName();
    }

    @Override
    public ArtistEventModel_ eventLocation(@Nullable String eventLocation) {
        onMutation();
        super.setEventLocation(eventLocation);
        return this;
    }

    @Nullable
    public String eventLocation() {
        return super.getEventLocation();
    }

    @Override
    public ArtistEventModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * The model-aware listener is wrapped so it can be stored where a plain View.OnClickListener
     * is expected. Null clears the listener instead of wrapping null.
     */
    @Override
    public ArtistEventModel_ clickListener(@Nullable OnModelClickListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> clickListener) {
        onMutation();
        if (clickListener == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
        }
        return this;
    }

    /**
     * When the model-aware overload was used, this returns the wrapper rather than the original
     * listener.
     */
    @org.jetbrains.annotations.Nullable
    public View.OnClickListener clickListener() {
        return super.getClickListener();
    }

    @Override
    public ArtistEventModel_ eventMonth(@org.jetbrains.annotations.Nullable String eventMonth) {
        onMutation();
        super.setEventMonth(eventMonth);
        return this;
    }

    @org.jetbrains.annotations.Nullable
    public String eventMonth() {
        return super.getEventMonth();
    }

    @Override
    public ArtistEventModel_ eventDay(@org.jetbrains.annotations.Nullable String eventDay) {
        onMutation();
        super.setEventDay(eventDay);
        return this;
    }

    @org.jetbrains.annotations.Nullable
    public String eventDay() {
        return super.getEventDay();
    }

    @Override
    public ArtistEventModel_ onBind(
            OnModelBoundListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener) {
        // Listener setters also call onMutation, because whether a listener is set is part of
        // equals.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ArtistEventModel_ onUnbind(
            OnModelUnboundListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ArtistEventModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ArtistEventModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ArtistEventModel_, ArtistEventModel.ArtistEventViewHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ArtistEventModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        // Delegates to the base class and narrows the return type so calls can chain.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public void handlePostBind(final ArtistEventModel.ArtistEventViewHolder object,
            int position) {
        // The bound listener runs before validation, so a listener that changes the model is
        // reported with the "changed during the bind call" message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            final ArtistEventModel.ArtistEventViewHolder object, final int position) {
        // Runs before binding and catches changes made between adding the model and binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ArtistEventModel.ArtistEventViewHolder object) {
        // Base unbinding finishes before the unbound listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int totalViewHeight, int totalViewWidth, ArtistEventModel.ArtistEventViewHolder object) {
        // Here the listener is called before the base class, the reverse of the order used in
        // unbind.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
            ArtistEventModel.ArtistEventViewHolder object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ArtistEventModel_ reset() {
        // All listeners and all five content values are cleared through the superclass setters,
        // which skip onMutation, and then the base class resets its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setEventName(null);
        super.setEventLocation(null);
        super.setClickListener(null);
        super.setEventMonth(null);
        super.setEventDay(null);
        super.reset();
        return this;
    }

    @Override
    public ArtistEventModel_ hide() {
        // hide and both show overloads only delegate and return this for chaining.
        super.hide();
        return this;
    }

    @Override
    public ArtistEventModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ArtistEventModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ArtistEventModel_ id(long id) {
        // Each id overload passes its arguments to the base id method and returns this. The base
        // class turns them into the model id that Epoxy uses for diffing.
        super.id(id);
        return this;
    }

    @Override
    public ArtistEventModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ArtistEventModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ArtistEventModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ArtistEventModel_ id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public ArtistEventModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ArtistEventModel_ layout(@LayoutRes int layoutRes) {
        // The resource set here replaces the default from getDefaultLayout.
        super.layout(layoutRes);
        return this;
    }
}
