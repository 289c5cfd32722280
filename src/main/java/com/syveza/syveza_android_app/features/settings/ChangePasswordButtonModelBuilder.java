/*
 * Declares the chainable setter API for configuring a change-password button row in an Epoxy list.
 * Every method returns the builder, so calls can be chained. ChangePasswordButtonModel_ implements
 * it and narrows each return type to itself. Listener types are parameterized by that concrete
 * model and its ChangePasswordButtonHolder, so callbacks receive the typed model and view holder
 * rather than a generic one.
 */
package com.syveza.syveza_android_app.features.settings;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

/**
 * A builder interface to generate {@link ChangePasswordButtonModel} instances.
 */
public interface ChangePasswordButtonModelBuilder {
  /**
   * The visibility listener receives the visible height and width as percentages and as pixel
   * totals. The state listener below receives a single visibility state code instead.
   */
  ChangePasswordButtonModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> listener);

  ChangePasswordButtonModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> listener);

  /**
   * Every id overload sets the model's identity, which Epoxy uses to match rows between list
   * updates. The multi-part forms build one id from several values, such as a key plus a number,
   * so every row needs a distinct combination.
   */
  ChangePasswordButtonModelBuilder id(@androidx.annotation.Nullable Number... ids);

  ChangePasswordButtonModelBuilder id(long id);

  ChangePasswordButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  ChangePasswordButtonModelBuilder id(long id1, long id2);

  ChangePasswordButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys);

  ChangePasswordButtonModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * Bind and unbind listeners are optional hooks that run when a row view is attached to or
   * released by this model.
   */
  ChangePasswordButtonModelBuilder onBind(
      OnModelBoundListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> listener);

  ChangePasswordButtonModelBuilder onUnbind(
      OnModelUnboundListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> listener);

  /**
   * This overrides the default layout resource. If it is not called, the implementation falls back
   * to its own default.
   */
  ChangePasswordButtonModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * There are two ways to set the click handler. The OnModelClickListener form also gives the
   * callback the model and holder, while the View.OnClickListener form gets only the clicked view.
   * Passing null clears the handler.
   */
  ChangePasswordButtonModelBuilder changePasswordClickListener(
      @Nullable OnModelClickListener<ChangePasswordButtonModel_, ChangePasswordButtonModel.ChangePasswordButtonHolder> changePasswordClickListener);

  ChangePasswordButtonModelBuilder changePasswordClickListener(
      @Nullable View.OnClickListener changePasswordClickListener);

  /**
   * This lets a grid layout ask the model how many columns it should span. Passing null removes
   * the override.
   */
  ChangePasswordButtonModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
