/*
 * Declares the fluent builder for the sign-out button list model. It offers a click listener
 * setter in two forms, id overloads, layout and span settings, and four lifecycle listener hooks.
 * Every method returns the builder so calls can be chained. The listener generics tie each
 * callback to SignOutButtonModel_ and its SignOutButtonHolder.
 */
package com.syveza.syveza_android_app.features.settings;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SignOutButtonModelBuilder {
  /**
   * The model-aware form hands the click handler the model and holder. The View.OnClickListener
   * overload below takes a plain view handler instead.
   */
  SignOutButtonModelBuilder signOutClickListener(
      @org.jetbrains.annotations.Nullable OnModelClickListener<SignOutButtonModel_, SignOutButtonModel.SignOutButtonHolder> signOutClickListener);

  SignOutButtonModelBuilder signOutClickListener(@org.jetbrains.annotations.Nullable View.OnClickListener signOutClickListener);

  SignOutButtonModelBuilder id(long id);

  SignOutButtonModelBuilder id(long key1, long key2);

  SignOutButtonModelBuilder id(@Nullable CharSequence key);

  SignOutButtonModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  SignOutButtonModelBuilder id(@Nullable CharSequence key, long key2);

  /**
   * The id overloads differ only in the key types they accept. Each one sets the identity Epoxy
   * uses to match this model across list updates.
   */
  SignOutButtonModelBuilder id(@Nullable Number... ids);

  SignOutButtonModelBuilder layout(@LayoutRes int layoutRes);

  SignOutButtonModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SignOutButtonModelBuilder onBind(
      OnModelBoundListener<SignOutButtonModel_, SignOutButtonModel.SignOutButtonHolder> onModelBoundListener);

  SignOutButtonModelBuilder onUnbind(
      OnModelUnboundListener<SignOutButtonModel_, SignOutButtonModel.SignOutButtonHolder> onModelUnboundListener);

  SignOutButtonModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SignOutButtonModel_, SignOutButtonModel.SignOutButtonHolder> onModelVisibilityStateChangedListener);

  SignOutButtonModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SignOutButtonModel_, SignOutButtonModel.SignOutButtonHolder> onModelVisibilityChangedListener);
}
