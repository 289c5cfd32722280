/*
 * Epoxy list model that shows a NativeAdWrapper in an EpoxyMopubNativeAd view, using
 * recycler_item_native_ad and always filling the whole grid row. Every setter calls onMutation
 * before it changes state. addTo, handlePreBind and handlePostBind then check that the model did
 * not change between being added and being bound. The full bind always pushes the ad to the view,
 * while the diff bind pushes it only when it differs from the previous model's ad. equals and
 * hashCode compare the ad by value but each listener only by whether it is set, so swapping one
 * listener for another counts as no change.
 */
package com.syveza.syveza_android_app.features.ads;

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

import java.util.BitSet;

import org.jetbrains.annotations.Nullable;

public class EpoxyMopubNativeAdModel_ extends EpoxyModel<EpoxyMopubNativeAd>
        implements GeneratedModel<EpoxyMopubNativeAd>, EpoxyMopubNativeAdModelBuilder {

    /**
     * Each listener is optional; when it is null, the matching callback is skipped.
     */
    private OnModelBoundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that nativeAdWrapped was called, and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    @Nullable
    private NativeAdWrapper nativeAdWrapped_NativeAdWrapper = null;

    @Override
    public void addTo(EpoxyController controller) {
        // After the base class adds the model, addWithDebugValidation records its state so the
        // later validate calls can detect changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EpoxyMopubNativeAd object, int position) {
        // Fails if the model was changed after addTo but before this bind, naming the item's
        // position in the error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(EpoxyMopubNativeAd object, int position) {
        OnModelBoundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener = onModelBoundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelBound(this, object, position);

        // The bound listener runs before this check, so a listener that changes the model is
        // caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // handlePostBind follows bind, so postBindSetup sees the ad already set on the view.
        object.postBindSetup();
    }

    @Override
    public EpoxyMopubNativeAdModel_ nativeAdWrapped(@Nullable NativeAdWrapper nativeAdWrapped) {
        // The bit is set even when the value is null, which marks the attribute as explicitly
        // assigned.
        assignedAttributes_epoxyGeneratedModel.set(0);
        // onMutation runs before the write, so a change to a model already added to a controller
        // is reported before the state changes.
        onMutation();
        this.nativeAdWrapped_NativeAdWrapper = nativeAdWrapped;
        return this;
    }

    @Nullable
    public NativeAdWrapper nativeAdWrapped() {
        return nativeAdWrapped_NativeAdWrapper;
    }

    /**
     * Listener setters also count as mutations, because equals and hashCode depend on whether each
     * listener is set.
     */
    @Override
    public EpoxyMopubNativeAdModel_ onBind(OnModelBoundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ onUnbind(OnModelUnboundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The caller's listener runs first, then the base class handles the same visibility values.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyMopubNativeAd object) {
        OnModelVisibilityChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyMopubNativeAd object) {
        OnModelVisibilityStateChangedListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, visibilityState);

        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Returns the model to its initial state: listeners and the attribute bit cleared, the ad set
     * to null, and then the base fields reset by super.reset.
     */
    @Override
    public EpoxyMopubNativeAdModel_ reset() {
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        nativeAdWrapped_NativeAdWrapper = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(EpoxyMopubNativeAd object) {
        // Here the base unbind runs before the listener, the reverse of the visibility callbacks'
        // order.
        super.unbind(object);
        OnModelUnboundListener<EpoxyMopubNativeAdModel_, EpoxyMopubNativeAd> listener = onModelUnboundListener_epoxyGeneratedModel;
        if (listener != null)
            listener.onModelUnbound(this, object);

    }

    @Override
    public void bind(EpoxyMopubNativeAd object) {
        super.bind(object);
        // The full bind always passes the ad to the view, including null.
        object.setNativeAdWrapped(nativeAdWrapped_NativeAdWrapper);
    }

    @Override
    public void bind(EpoxyMopubNativeAd object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to compare against, so this
        // falls back to the full bind.
        if (!(previousModel instanceof EpoxyMopubNativeAdModel_)) {
            bind(object);
            return;
        }
        EpoxyMopubNativeAdModel_ that = (EpoxyMopubNativeAdModel_) previousModel;
        super.bind(object);

        // Only push the ad to the view when it differs from the previously bound one
        if ((nativeAdWrapped_NativeAdWrapper != null ? !nativeAdWrapped_NativeAdWrapper.equals(that.nativeAdWrapped_NativeAdWrapper) : that.nativeAdWrapped_NativeAdWrapper != null)) {
            // For example, if the previous and current ads are both null, the call is skipped; if
            // the previous ad was A and the current one is null, null is passed to the view.
            object.setNativeAdWrapped(nativeAdWrapped_NativeAdWrapper);
        }
    }

    @Override
    public EpoxyMopubNativeAdModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyMopubNativeAdModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The model takes the full row width, for example 3 of 3 columns in a 3-span grid,
        // whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The layout used when layout() has not been called.
        return R.layout.recycler_item_native_ad;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EpoxyMopubNativeAdModel_)) {
            return false;
        }
        // The base model's fields are compared first, and any difference there ends the
        // comparison.
        if (!super.equals(o)) {
            return false;
        }
        EpoxyMopubNativeAdModel_ that = (EpoxyMopubNativeAdModel_) o;
        // Listeners compare only by presence, so two different non-null listeners count as equal.
        if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
            return false;
        }
        if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
            return false;
        }
        if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
            return false;
        }
        if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
            return false;
        }
        // The ad is compared by its own equals, and two null ads count as equal.
        if ((nativeAdWrapped_NativeAdWrapper != null ? !nativeAdWrapped_NativeAdWrapper.equals(that.nativeAdWrapped_NativeAdWrapper) : that.nativeAdWrapped_NativeAdWrapper != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener contributes only 1 or 0, which keeps hashCode consistent with the
        // presence-only check in equals.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (nativeAdWrapped_NativeAdWrapper != null ? nativeAdWrapped_NativeAdWrapper.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the ad is printed; the base fields follow from super.toString.
        return "EpoxyMopubNativeAdModel_{" +
            "nativeAdWrapped_NativeAdWrapper=" + nativeAdWrapped_NativeAdWrapper +
        "}" + super.toString();
    }
}
