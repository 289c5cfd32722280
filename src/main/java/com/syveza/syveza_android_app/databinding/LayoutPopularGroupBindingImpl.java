/*
 * Binds a popular-group card (a title, a "more" text view and three cover images) to a
 * PopularGroupViewModel and a PopularFilter. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags, clears
 * them and refreshes only the views whose inputs changed. Five click wrappers feed into
 * _internalCallbackOnClick, which reads the current variables and forwards the click to the
 * matching view-model handler. Every read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package com.syveza.syveza_android_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syveza.syveza_android_app.R;

public class LayoutPopularGroupBindingImpl extends LayoutPopularGroupBinding implements com.syveza.syveza_android_app.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This view is found by its id rather than by a binding tag. The container lands in slot
        // 6, the last of the 7 slots the public constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_popular_groupcontainer, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * There is one click wrapper per clickable view. Each carries the sourceId that
     * _internalCallbackOnClick switches on: 1 root card, 2 more text, 3 left image, 4 middle
     * image, 5 right image.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Collects the views of the inflated root into a 7-element array, with slots 0 to 5 from
     * tagged views and slot 6 from sViewsWithIds, then hands it to the private constructor.
     */
    public LayoutPopularGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutPopularGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots and matches the single updateRegistration(0,
        // …) used for the view model. The casts fix which array slot holds which view: 0 card, 1
        // and 2 text views, 3 to 5 images.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each captured view's tag is reset to null. setRootTag then attaches this binding to the
        // root view.
        this.imageviewPopularLeftmixtape.setTag(null);
        this.imageviewPopularMiddlemixtape.setTag(null);
        this.imageviewPopularRightmixtape.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewPopularGroup.setTag(null);
        this.textviewPopularMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.syveza.syveza_android_app.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.syveza.syveza_android_app.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.syveza.syveza_android_app.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.syveza.syveza_android_app.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.syveza.syveza_android_app.generated.callback.OnClickListener(this, 1);
        // This must run after the wrappers are built, because the first executeBindings pass (flag
        // 0x4) attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a rebind was requested but executeBindings has not yet consumed
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, telling the caller the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 2: viewModel, 1: popularFilter
        if (2 == variableId) {
            setViewModel((com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel) variable);
        }
        else if (1 == variableId) {
            setPopularFilter((com.syveza.syveza_android_app.features.explore.popular.PopularFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel ViewModel) {
        // Registers the model under local field id 0, so its change notifications reach
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to the view model (2), so observers of this
        // binding learn the variable changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPopularFilter(@Nullable com.syveza.syveza_android_app.features.explore.popular.PopularFilter PopularFilter) {
        // The filter is not passed to updateRegistration, so only reassigning it triggers a
        // rebind; changes inside it do not.
        this.mPopularFilter = PopularFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty and returns true. Any other field id returns false, and
     * no rebind follows.
     */
    private boolean onChangeViewModel(com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel viewModel = mViewModel;
        com.syveza.syveza_android_app.features.explore.popular.PopularFilter popularFilter = mPopularFilter;
        java.lang.String viewModelRightItemCoverUrl = null;
        java.lang.String viewModelLeftItemCoverUrl = null;
        java.lang.String viewModelMiddleItemTransitionName = null;
        java.lang.String viewModelRightItemTransitionName = null;
        java.lang.String viewModelGroupNameFromFilter = null;
        boolean viewModelIsCrossFade = false;
        java.lang.String viewModelLeftItemTransitionName = null;
        java.lang.String viewModelMiddleItemCoverUrl = null;

        // The transition names and the group name depend on both the view model and the filter.
        // They are therefore recomputed when either one, or a full invalidation, is dirty.
        if ((dirtyFlags & 0x7L) != 0) {



                // Cover URLs and the cross-fade flag depend only on the view model. A filter-only
                // change skips these reads and the image reloads below: 0x2 & 0x5 = 0.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.rightItemCoverUrl
                    viewModelRightItemCoverUrl = viewModel.getRightItemCoverUrl();
                    // read viewModel.leftItemCoverUrl
                    viewModelLeftItemCoverUrl = viewModel.getLeftItemCoverUrl();
                    // read viewModel.isCrossFade
                    viewModelIsCrossFade = viewModel.isCrossFade();
                    // read viewModel.middleItemCoverUrl
                    viewModelMiddleItemCoverUrl = viewModel.getMiddleItemCoverUrl();
                }
                // With a null view model these strings stay null, so the title text and the
                // transition names are cleared.
                if (viewModel != null) {
                    // read viewModel.getRightItemTransitionName(popularFilter)
                    viewModelRightItemTransitionName = viewModel.getRightItemTransitionName(popularFilter);
                    // read viewModel.getGroupNameFromFilter(popularFilter)
                    viewModelGroupNameFromFilter = viewModel.getGroupNameFromFilter(popularFilter);
                    // read viewModel.getLeftItemTransitionName(popularFilter)
                    viewModelLeftItemTransitionName = viewModel.getLeftItemTransitionName(popularFilter);
                    // read viewModel.getMiddleItemTransitionName(popularFilter)
                    viewModelMiddleItemTransitionName = viewModel.getMiddleItemTransitionName(popularFilter);
                }
        }
        // Listeners are attached only on a full invalidation. The wrappers read the variables at
        // click time, so later variable changes need no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageviewPopularLeftmixtape.setOnClickListener(mCallback3);
            this.imageviewPopularMiddlemixtape.setOnClickListener(mCallback4);
            this.imageviewPopularRightmixtape.setOnClickListener(mCallback5);
            this.mboundView0.setOnClickListener(mCallback1);
            this.textviewPopularMore.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setTransitionName exists only from API 21, so older builds skip it.
            if (getBuildSdkInt() >= 21) {
                this.imageviewPopularLeftmixtape.setTransitionName(viewModelLeftItemTransitionName);
            }
            if (getBuildSdkInt() >= 21) {
                this.imageviewPopularMiddlemixtape.setTransitionName(viewModelMiddleItemTransitionName);
            }
            if (getBuildSdkInt() >= 21) {
                this.imageviewPopularRightmixtape.setTransitionName(viewModelRightItemTransitionName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewPopularGroup, viewModelGroupNameFromFilter);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three covers reload with the same cross-fade flag, and the third argument is
            // always null here.
            com.syveza.syveza_android_app.utils.BindingAdapters.setGlideLoadParams(this.imageviewPopularLeftmixtape, viewModelLeftItemCoverUrl, null, viewModelIsCrossFade);
            com.syveza.syveza_android_app.utils.BindingAdapters.setGlideLoadParams(this.imageviewPopularMiddlemixtape, viewModelMiddleItemCoverUrl, null, viewModelIsCrossFade);
            com.syveza.syveza_android_app.utils.BindingAdapters.setGlideLoadParams(this.imageviewPopularRightmixtape, viewModelRightItemCoverUrl, null, viewModelIsCrossFade);
        }
    }
    /**
     * Reads mViewModel and mPopularFilter when the click happens, not as of the last bind. A click
     * after a setter but before the rebind therefore uses the new values. A null view model turns
     * every click into a no-op, while a null filter is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // popularFilter
        com.syveza.syveza_android_app.features.explore.popular.PopularFilter popularFilter = mPopularFilter;
        // viewModel
        com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel viewModel = mViewModel;



        // sourceId is the id each wrapper received in the constructor. Any id outside 1 to 5
        // matches no case and does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRightItemClick(callbackArg_0, popularFilter);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMiddleItemClick(callbackArg_0, popularFilter);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLeftItemClick(callbackArg_0, popularFilter);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSeeMoreClick(callbackArg_0, popularFilter);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCardViewClicked(callbackArg_0, popularFilter);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): popularFilter
        flag 2 (0x4L): null
    flag mapping end*/
}
