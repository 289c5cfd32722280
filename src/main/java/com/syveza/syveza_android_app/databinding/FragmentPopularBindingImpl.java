/*
 * Binds PopularViewModel to the popular screen by mapping the layout's views into seven slots,
 * wiring four included group layouts and keeping a bit mask of pending changes. setViewModel and
 * the observable callbacks routed through onFieldChange set bits in mDirtyFlags and schedule a
 * rebind. executeBindings later takes and clears the mask under the object lock and reads only the
 * view model getters whose bits are set. It then pushes the four group view models, the filters
 * and a shared visibility into the included bindings. Bit 0x200 is the invalidate-all bit that
 * every mask in executeBindings contains, so setting it refreshes everything.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.R;

public class FragmentPopularBindingImpl extends FragmentPopularBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root NestedScrollView, 1 the LinearLayout container, 2 the ad view
        // found by id, and 3 to 6 the four included group layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All four includes sit inside the view in slot 1 and use the same group layout. The
        // constructor's casts make slot 3 layoutTrendingNow, 4 layoutPopularToday, 5
        // layoutPopularMonth and 6 layoutPopularAlltime.
        sIncludes.setIncludes(1, 
            new String[] {"layout_popular_group", "layout_popular_group", "layout_popular_group", "layout_popular_group"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.layout_popular_group, R.layout.layout_popular_group,
                R.layout.layout_popular_group, R.layout.layout_popular_group});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad item is found by its id and placed in slot 2. The constructor binds it with
        // RecyclerItemNativeAdBinding.bind when that slot is filled.
        sViewsWithIds.put(R.id.layout_popular_ad, 2);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPopularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPopularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local field ids, 0 to 8, match the cases in onFieldChange: four included bindings,
        // four group view models and the screen view model.
        super(bindingComponent, root, 9
            , (bindings[2] != null) ? com.syveza.syveza_android_app.databinding.RecyclerItemNativeAdBinding.bind((View) bindings[2]) : null
            , (com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) bindings[6]
            , (com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) bindings[5]
            , (com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) bindings[4]
            , (com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Links each included binding to this one so their rebinds are coordinated through this
        // binding's pass.
        setContainedBinding(this.layoutPopularAlltime);
        setContainedBinding(this.layoutPopularMonth);
        setContainedBinding(this.layoutPopularToday);
        setContainedBinding(this.layoutTrendingNow);
        // Clears the tags that were used to locate these views during mapping.
        this.linearlayoutPopularContainer.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups from the root can find it.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass. The views are filled once a
        // view model is set, or with default values if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x200 lies inside every mask tested in
                // executeBindings, so every branch runs on the next pass.
                mDirtyFlags = 0x200L;
        }
        // Each included binding keeps its own dirty mask, so it must be invalidated separately to
        // refresh its content.
        layoutTrendingNow.invalidateAll();
        layoutPopularToday.invalidateAll();
        layoutPopularMonth.invalidateAll();
        layoutPopularAlltime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own pending bits are checked under the lock first. After that it
            // still counts as pending if any included binding has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTrendingNow.hasPendingBindings()) {
            return true;
        }
        if (layoutPopularToday.hasPendingBindings()) {
            return true;
        }
        if (layoutPopularMonth.hasPendingBindings()) {
            return true;
        }
        if (layoutPopularAlltime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.syveza.syveza_android_app.features.explore.popular.PopularViewModel) variable);
        }
        else {
            // Any id other than 2 is not declared in this layout, so returning false tells the
            // caller nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syveza.syveza_android_app.features.explore.popular.PopularViewModel ViewModel) {
        // Registers the new model as local field 7 so its whole-object notifications reach
        // onChangeViewModel; passing null leaves no model observed.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is inside every mask in executeBindings. A new model therefore causes all
            // four group view models, the filters and the visibility to be read again.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable id 2 changed, then schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so observable data inside them follows the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTrendingNow.setLifecycleOwner(lifecycleOwner);
        layoutPopularToday.setLifecycleOwner(lifecycleOwner);
        layoutPopularMonth.setLifecycleOwner(lifecycleOwner);
        layoutPopularAlltime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit, 1 shifted left by the id, so id 4 sets 0x10,
        // id 7 sets 0x80 and id 8 sets 0x100. Returning true tells the base class a rebind is
        // needed; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTrendingNow((com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPopularMonth((com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPopularAlltime((com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) object, fieldId);
            case 3 :
                return onChangeLayoutPopularToday((com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPopularMonthMixtapes((com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelPopularTodayMixtapes((com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelTrendingSongs((com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel) object, fieldId);
            case 7 :
                return onChangeViewModel((com.syveza.syveza_android_app.features.explore.popular.PopularViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelPopularAllTimeMixtapes((com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means all properties changed
    private boolean onChangeLayoutTrendingNow(com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding LayoutTrendingNow, int fieldId) {
        // Only a whole-object change is acted on; a notification for a single property id returns
        // false and leaves the mask unchanged. The same rule holds in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1 to 0x8 fall outside every mask in executeBindings. They only make
                    // hasPendingBindings true and trigger a pass, in which the included bindings
                    // run through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPopularMonth(com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding LayoutPopularMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPopularAlltime(com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding LayoutPopularAlltime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPopularToday(com.syveza.syveza_android_app.databinding.LayoutPopularGroupBinding LayoutPopularToday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopularMonthMixtapes(com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel ViewModelPopularMonthMixtapes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopularTodayMixtapes(com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel ViewModelPopularTodayMixtapes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrendingSongs(com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel ViewModelTrendingSongs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.syveza.syveza_android_app.features.explore.popular.PopularViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses the same bit as setViewModel, so a whole-object change on the current
                    // model re-reads everything it feeds.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopularAllTimeMixtapes(com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel ViewModelPopularAllTimeMixtapes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. A change flagged while this pass runs
        // therefore stays set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0 and null and are pushed unchanged when viewModel is null, so
        // visibility 0 (View.VISIBLE) and null filters reach the group layouts.
        int viewModelVisibility = 0;
        com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel viewModelPopularMonthMixtapes = null;
        com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel viewModelPopularTodayMixtapes = null;
        com.syveza.syveza_android_app.features.explore.popular.PopularFilter viewModelTodayFilter = null;
        com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel viewModelTrendingSongs = null;
        com.syveza.syveza_android_app.features.explore.popular.PopularGroupViewModel viewModelPopularAllTimeMixtapes = null;
        com.syveza.syveza_android_app.features.explore.popular.PopularViewModel viewModel = mViewModel;
        com.syveza.syveza_android_app.features.explore.popular.PopularFilter viewModelMonthFilter = null;
        com.syveza.syveza_android_app.features.explore.popular.PopularFilter viewModelTopTracksFilter = null;
        com.syveza.syveza_android_app.features.explore.popular.PopularFilter viewModelAllTimeFilter = null;

        // 0x3f0 covers bits 4 to 9: the group view models, the screen view model and
        // invalidate-all. Bits 0 to 3 alone skip all reads.
        if ((dirtyFlags & 0x3f0L) != 0) {


            // 0x290 combines the month group bit 0x10, the view model bit 0x80 and invalidate-all
            // 0x200. For example, a pass with only 0x10 set runs this branch and the month
            // setViewModel below but skips the 0x280 filter block.
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.popularMonthMixtapes
                        viewModelPopularMonthMixtapes = viewModel.getPopularMonthMixtapes();
                    }
                    // Re-registers local field 4 with the model just read, so observation follows
                    // the current month group; when the screen view model is null this passes
                    // null.
                    updateRegistration(4, viewModelPopularMonthMixtapes);
            }
            // Same pattern for the today group: bit 0x20 with 0x80 and 0x200, observed as local
            // field 5.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.popularTodayMixtapes
                        viewModelPopularTodayMixtapes = viewModel.getPopularTodayMixtapes();
                    }
                    updateRegistration(5, viewModelPopularTodayMixtapes);
            }
            // Same pattern for trending songs: bit 0x40 with 0x80 and 0x200, observed as local
            // field 6.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trendingSongs
                        viewModelTrendingSongs = viewModel.getTrendingSongs();
                    }
                    updateRegistration(6, viewModelTrendingSongs);
            }
            // Same pattern for the all-time group: bit 0x100 with 0x80 and 0x200, observed as
            // local field 8.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.popularAllTimeMixtapes
                        viewModelPopularAllTimeMixtapes = viewModel.getPopularAllTimeMixtapes();
                    }
                    updateRegistration(8, viewModelPopularAllTimeMixtapes);
            }
            // 0x280 holds only the view model and invalidate-all bits. The filters and visibility
            // are read only when the model is replaced, changes as a whole or everything is
            // invalidated; a group change alone leaves them as they were.
            if ((dirtyFlags & 0x280L) != 0) {


                if (viewModel != null) {
                    // read viewModel.todayFilter
                    viewModelTodayFilter = viewModel.getTodayFilter();
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                    // read viewModel.monthFilter
                    viewModelMonthFilter = viewModel.getMonthFilter();
                    // read viewModel.topTracksFilter
                    viewModelTopTracksFilter = viewModel.getTopTracksFilter();
                    // read viewModel.allTimeFilter
                    viewModelAllTimeFilter = viewModel.getAllTimeFilter();
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The shared visibility is applied to the all-time, month and today roots, while
            // layoutTrendingNow receives only its filter here.
            this.layoutPopularAlltime.getRoot().setVisibility(viewModelVisibility);
            this.layoutPopularAlltime.setPopularFilter(viewModelAllTimeFilter);
            this.layoutPopularMonth.getRoot().setVisibility(viewModelVisibility);
            this.layoutPopularMonth.setPopularFilter(viewModelMonthFilter);
            this.layoutPopularToday.getRoot().setVisibility(viewModelVisibility);
            this.layoutPopularToday.setPopularFilter(viewModelTodayFilter);
            this.layoutTrendingNow.setPopularFilter(viewModelTopTracksFilter);
        }
        // Each group view model is handed to its included binding only when the same mask matched
        // above, so the value pushed is the one just read.
        if ((dirtyFlags & 0x380L) != 0) {

            this.layoutPopularAlltime.setViewModel(viewModelPopularAllTimeMixtapes);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.layoutPopularMonth.setViewModel(viewModelPopularMonthMixtapes);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.layoutPopularToday.setViewModel(viewModelPopularTodayMixtapes);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            this.layoutTrendingNow.setViewModel(viewModelTrendingSongs);
        }
        // Runs the included bindings' pending work on every pass, so the values just set are
        // applied before this pass returns.
        executeBindingsOn(layoutTrendingNow);
        executeBindingsOn(layoutPopularToday);
        executeBindingsOn(layoutPopularMonth);
        executeBindingsOn(layoutPopularAlltime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
