/*
 * Concrete binding for the native-ad container. It stores no variables and watches no fields, so
 * its binding cycle only manages a dirty flag. The constructor asks mapBindings for the layout's
 * single bound view, keeps it as nativeAdView, and calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings later only clears the flag, and hasPendingBindings reports
 * true until that happens.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerNativeAdBindingImpl extends ContainerNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAd nativeAdView;

    public ContainerNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, which the private constructor reads as bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            );
        this.nativeAdView = (com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAd) bindings[0];
        // Clears the tag on nativeAdView, then setRootTag associates root with this binding.
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's lock, as
        // hasPendingBindings and executeBindings also do.
        synchronized(this) {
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
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated. Resetting the flag to 0 is what makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
