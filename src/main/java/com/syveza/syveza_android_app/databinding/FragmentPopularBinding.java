/*
 * Holds typed references to the popular screen's views: four LayoutPopularGroupBinding sections, a
 * RecyclerItemNativeAdBinding ad item, the LinearLayout that contains them, and a bindable
 * PopularViewModel. Every static inflate and bind method goes through ViewDataBinding with
 * R.layout.fragment_popular and casts the result to this type. They use the default binding
 * component unless one is passed in. A subclass must implement setViewModel and store the model in
 * mViewModel, which getViewModel returns and which may be null.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.explore.popular.PopularViewModel;

public abstract class FragmentPopularBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerItemNativeAdBinding layoutPopularAd;

  @NonNull
  public final LayoutPopularGroupBinding layoutPopularAlltime;

  @NonNull
  public final LayoutPopularGroupBinding layoutPopularMonth;

  @NonNull
  public final LayoutPopularGroupBinding layoutPopularToday;

  @NonNull
  public final LayoutPopularGroupBinding layoutTrendingNow;

  @NonNull
  public final LinearLayout linearlayoutPopularContainer;

  @Bindable
  protected PopularViewModel mViewModel;

  protected FragmentPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerItemNativeAdBinding layoutPopularAd, LayoutPopularGroupBinding layoutPopularAlltime,
      LayoutPopularGroupBinding layoutPopularMonth, LayoutPopularGroupBinding layoutPopularToday,
      LayoutPopularGroupBinding layoutTrendingNow, LinearLayout linearlayoutPopularContainer) {
    // The local field count passed up sizes the set of observable fields the subclass can register
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPopularAd = layoutPopularAd;
    this.layoutPopularAlltime = layoutPopularAlltime;
    this.layoutPopularMonth = layoutPopularMonth;
    this.layoutPopularToday = layoutPopularToday;
    this.layoutTrendingNow = layoutTrendingNow;
    this.linearlayoutPopularContainer = linearlayoutPopularContainer;
  }

  public abstract void setViewModel(@Nullable PopularViewModel viewModel);

  @Nullable
  public PopularViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component, so both
    // paths inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popular, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is attached nowhere and the caller must
    // add the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popular, null, false, component);
  }

  public static FragmentPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_popular layout; the base bind result is
    // cast to this type.
    return (FragmentPopularBinding)bind(component, view, R.layout.fragment_popular);
  }
}
