/*
 * Declares the data-binding type for the native ad layout: eight child views, covering the ad's
 * texts, icon, privacy image, call-to-action button and two ad-choices containers. It declares no
 * bindable variables. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_native_ad, and the library maps that layout to a concrete subclass, such as
 * LayoutNativeAdBindingImpl. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syveza.syveza_android_app.R;

public abstract class LayoutNativeAdBinding extends ViewDataBinding {
  /**
   * This container and the one below hold two separate ad-choices areas, each with its own layout
   * type: RelativeLayout here and FrameLayout below.
   */
  @NonNull
  public final RelativeLayout containerAdChoicesFacebook;

  @NonNull
  public final FrameLayout containerAdChoicesGoogle;

  @NonNull
  public final ImageView imageviewAdIcon;

  @NonNull
  public final ImageView imageviewPrivacyAd;

  @NonNull
  public final TextView textView;

  /**
   * The field's type is Button, so callers can use button behaviour on it even though the name
   * reads as a text view.
   */
  @NonNull
  public final Button textviewAdCta;

  @NonNull
  public final TextView textviewAdPrimary;

  @NonNull
  public final TextView textviewAdSecondary;

  /**
   * Subclasses pass in views they have already found, in this parameter order, and
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected LayoutNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerAdChoicesFacebook, FrameLayout containerAdChoicesGoogle,
      ImageView imageviewAdIcon, ImageView imageviewPrivacyAd, TextView textView,
      Button textviewAdCta, TextView textviewAdPrimary, TextView textviewAdSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAdChoicesFacebook = containerAdChoicesFacebook;
    this.containerAdChoicesGoogle = containerAdChoicesGoogle;
    this.imageviewAdIcon = imageviewAdIcon;
    this.imageviewPrivacyAd = imageviewPrivacyAd;
    this.textView = textView;
    this.textviewAdCta = textviewAdCta;
    this.textviewAdPrimary = textviewAdPrimary;
    this.textviewAdSecondary = textviewAdSecondary;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any DataBindingComponent installed globally through
    // DataBindingUtil in effect for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach, under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from layout_native_ad; the view must come from that
   * layout, because the layout id decides which class is built.
   */
  public static LayoutNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and lets the library build the matching binding, so
    // this method never chooses the subclass itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_native_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_native_ad, null, false, component);
  }

  @Deprecated
  public static LayoutNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while layout_native_ad maps to a subclass of this type.
    return (LayoutNativeAdBinding)bind(component, view, R.layout.layout_native_ad);
  }
}
