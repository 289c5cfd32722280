/*
 * Binds the native-ad list item layout. A static table maps eight child view IDs to array slots 1
 * to 8, mapBindings fills a nine-slot array with the root in slot 0, and the constructor passes
 * those views to the superclass. The layout has no binding variables or observed fields, so the
 * only state is mDirtyFlags, which is read and written under the instance lock. invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * only resets it to zero.
 */
package com.syveza.syveza_android_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.ads.EpoxyMopubNativeAd;

public class RecyclerItemNativeAdBindingImpl extends RecyclerItemNativeAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot in the bindings array, and the constructor reads the views
        // back by these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_ad_primary, 1);
        sViewsWithIds.put(R.id.textview_ad_secondary, 2);
        sViewsWithIds.put(R.id.imageview_ad_icon, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.container_ad_choices_google, 5);
        sViewsWithIds.put(R.id.container_ad_choices_facebook, 6);
        sViewsWithIds.put(R.id.imageview_privacy_ad, 7);
        sViewsWithIds.put(R.id.textview_ad_cta, 8);
    }
    @NonNull
    private final EpoxyMopubNativeAd mboundView0;

    public RecyclerItemNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds nine views: slot 0 for the root plus the eight slots listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecyclerItemNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The views follow the superclass parameter
        // order, not slot order, so slot 6 is passed first.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (EpoxyMopubNativeAd) bindings[0];
        // The root's plain tag is cleared after mapBindings has read it, and setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit, since no variables need separate tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable ID without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field setup sets every bit. The constructor's invalidateAll then narrows the flags to 0x1
     * until executeBindings clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
