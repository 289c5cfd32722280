/*
 * Implements the native ad binding for a layout that has no variables or expressions. The
 * constructor asks mapBindings to gather the root and eight child views into a nine-slot array,
 * using the slot numbers in sViewsWithIds, then hands each slot to the parent constructor. A
 * dirty-flag long guarded by this object's lock tracks pending work: invalidateAll sets it and
 * requests a rebind. executeBindings only clears it, because there is nothing to write into the
 * views.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.R;

public class LayoutNativeAdBindingImpl extends LayoutNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the index its view lands at in the bindings array, and slots 1 to 8 must
        // match the casts in the private constructor; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAd epoxyNativeAd;
    private  long mDirtyFlags = -1L;
    public LayoutNativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning the class observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root view, so the layout's root must be an EpoxyMaxNativeAd or this cast
        // fails.
        this.epoxyNativeAd = (com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAd) bindings[0];
        this.epoxyNativeAd.setTag(null);
        // setRootTag records this binding on the root, so the library can find this binding again
        // from the same view.
        setRootTag(root);
        // Marks everything dirty so the first rebind runs even though no variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; a value of 1 makes
                // hasPendingBindings report true until executeBindings runs.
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
        boolean variableSet = true;
            // Returns true for any variableId without storing anything, because the class has no
            // variables to hold.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so after this runs hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
