/*
 * Wraps one inflated recycler_item_native_ad view tree, whose root is a NativeAdView, and holds
 * its eight child views as final fields so callers skip repeated ID lookups. Both inflate
 * overloads turn the layout resource into views and pass the root to bind. bind looks up each
 * child ID in a fixed order and builds the binding only when every lookup succeeds. Callers
 * holding an already inflated view can call bind directly. Every field is set once in the private
 * constructor and never reassigned, so a holder can keep the binding for as long as it keeps the
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemNativeAdBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which ViewBinding requires; it is typed as NativeAdView
   * because bind casts the root to that class.
   */
  @NonNull
  private final NativeAdView rootView;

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
   * Typed as Button whatever the name suggests. Because findChildViewById is generic, a view with
   * this ID that is a plain TextView or another type fails with ClassCastException at its
   * assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final Button textviewAdCta;

  @NonNull
  public final TextView textviewAdPrimary;

  @NonNull
  public final TextView textviewAdSecondary;

  private RecyclerItemNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull RelativeLayout containerAdChoicesFacebook,
      @NonNull FrameLayout containerAdChoicesGoogle, @NonNull ImageView imageviewAdIcon,
      @NonNull ImageView imageviewPrivacyAd, @NonNull TextView textView,
      @NonNull Button textviewAdCta, @NonNull TextView textviewAdPrimary,
      @NonNull TextView textviewAdSecondary) {
    this.rootView = rootView;
    this.containerAdChoicesFacebook = containerAdChoicesFacebook;
    this.containerAdChoicesGoogle = containerAdChoicesGoogle;
    this.imageviewAdIcon = imageviewAdIcon;
    this.imageviewPrivacyAd = imageviewPrivacyAd;
    this.textView = textView;
    this.textviewAdCta = textviewAdCta;
    this.textviewAdPrimary = textviewAdPrimary;
    this.textviewAdSecondary = textviewAdSecondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
    // until the view is added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets LayoutParams of the parent's type, but attaching
    // is left to the next step so that inflate returns the item root rather than the parent. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemNativeAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that
    // failed. For example, if the ad icon is absent, both container lookups succeed, id becomes
    // R.id.imageview_ad_icon, the constructor is skipped and the message names that entry.
    missingId: {
      id = R.id.container_ad_choices_facebook;
      RelativeLayout containerAdChoicesFacebook = ViewBindings.findChildViewById(rootView, id);
      if (containerAdChoicesFacebook == null) {
        break missingId;
      }

      id = R.id.container_ad_choices_google;
      FrameLayout containerAdChoicesGoogle = ViewBindings.findChildViewById(rootView, id);
      if (containerAdChoicesGoogle == null) {
        break missingId;
      }

      id = R.id.imageview_ad_icon;
      ImageView imageviewAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAdIcon == null) {
        break missingId;
      }

      id = R.id.imageview_privacy_ad;
      ImageView imageviewPrivacyAd = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPrivacyAd == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textview_ad_cta;
      Button textviewAdCta = ViewBindings.findChildViewById(rootView, id);
      if (textviewAdCta == null) {
        break missingId;
      }

      id = R.id.textview_ad_primary;
      TextView textviewAdPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textviewAdPrimary == null) {
        break missingId;
      }

      id = R.id.textview_ad_secondary;
      TextView textviewAdSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textviewAdSecondary == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, so a root that is not a
      // NativeAdView shows up as ClassCastException rather than as a missing-view error.
      return new RecyclerItemNativeAdBinding((NativeAdView) rootView, containerAdChoicesFacebook,
          containerAdChoicesGoogle, imageviewAdIcon, imageviewPrivacyAd, textView, textviewAdCta,
          textviewAdPrimary, textviewAdSecondary);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
