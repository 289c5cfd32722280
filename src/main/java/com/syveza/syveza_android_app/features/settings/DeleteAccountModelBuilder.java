/*
 * Declares the chainable setter API for a delete-account row in an Epoxy list. Each method returns
 * the builder. Listener types are parameterized by DeleteAccountModel_ and its
 * DeleteAccountHolder, so callbacks get the concrete model and holder.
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
 * A builder interface to generate {@link DeleteAccountModel} instances.
 */
public interface DeleteAccountModelBuilder {
  /**
   * Two visibility hooks: one gets the visible fraction and pixel size of the row, the other gets
   * a single visibility state code.
   */
  DeleteAccountModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> listener);

  DeleteAccountModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> listener);

  /**
   * These overloads set the row's identity for list diffing. Multi-part forms combine a key and
   * numbers into one id, so every delete-account row needs a distinct combination.
   */
  DeleteAccountModelBuilder id(@androidx.annotation.Nullable Number... ids);

  DeleteAccountModelBuilder id(long id);

  DeleteAccountModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  DeleteAccountModelBuilder id(long id1, long id2);

  DeleteAccountModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys);

  DeleteAccountModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * Optional hooks that run when a row view is attached to or released from the model.
   */
  DeleteAccountModelBuilder onBind(
      OnModelBoundListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> listener);

  DeleteAccountModelBuilder onUnbind(
      OnModelUnboundListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> listener);

  /**
   * Replaces the model's default layout resource for this row.
   */
  DeleteAccountModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The model-aware click form gives the handler the typed model and holder; the plain View form
   * gets only the view. Passing null removes the handler.
   */
  DeleteAccountModelBuilder deleteAccountClickListener(
      @Nullable OnModelClickListener<DeleteAccountModel_, DeleteAccountModel.DeleteAccountHolder> deleteAccountClickListener);

  DeleteAccountModelBuilder deleteAccountClickListener(
      @Nullable View.OnClickListener deleteAccountClickListener);

  /**
   * Lets a grid layout ask how many columns the row spans. Passing null removes the override.
   */
  DeleteAccountModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
