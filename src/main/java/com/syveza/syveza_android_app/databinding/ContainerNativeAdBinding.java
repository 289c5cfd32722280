/*
 * Abstract data-binding type for the container_native_ad layout. Each inflate and bind factory
 * ends in a ViewDataBinding helper called with R.layout.container_native_ad. The data-binding
 * library's lookup for that layout id decides which concrete object is returned. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the component and
 * forward to the deprecated ones.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.R;

public abstract class ContainerNativeAdBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. It is handed
   * straight to ViewDataBinding.
   */
  protected ContainerNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContainerNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the root comes back standalone.
    return ViewDataBinding.<ContainerNativeAdBinding>inflateInternal(inflater, R.layout.container_native_ad, null, false, component);
  }

  @NonNull
  public static ContainerNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContainerNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ContainerNativeAdBinding>inflateInternal(inflater, R.layout.container_native_ad, parent, attachToParent, component);
  }

  /**
   * Uses the default binding component. Unlike the other factories, this result carries no NonNull
   * annotation.
   */
  public static ContainerNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The result is
    // cast to this abstract type.
    return (ContainerNativeAdBinding)bind(component, view, R.layout.container_native_ad);
  }
}
