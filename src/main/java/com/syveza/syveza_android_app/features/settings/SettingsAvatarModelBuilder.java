/*
 * Declares the fluent setters used to build a SettingsAvatarModel_, each returning the builder so
 * calls chain. The id overloads give the model its identity, and the layout and span methods shape
 * how it is shown. The four listener methods attach bind, unbind and visibility hooks typed to
 * SettingsAvatarModel_ and its SettingsAvatarViewHolder. The last three set the avatar image and
 * its click handler.
 */
package com.syveza.syveza_android_app.features.settings;

import android.net.Uri;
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
 * A builder interface to generate {@link SettingsAvatarModel_} models.
 */
public interface SettingsAvatarModelBuilder {
  /**
   * The id forms accept numbers, char sequences or a mix of both, so a caller can key the model by
   * whatever identifies the row.
   */
  SettingsAvatarModelBuilder id(long id);

  SettingsAvatarModelBuilder id(long id1, long id2);

  SettingsAvatarModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  SettingsAvatarModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  SettingsAvatarModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  SettingsAvatarModelBuilder id(@androidx.annotation.Nullable Number... ids);

  SettingsAvatarModelBuilder layout(@LayoutRes int layoutRes);

  SettingsAvatarModelBuilder onBind(OnModelBoundListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelBoundListener);

  SettingsAvatarModelBuilder onUnbind(OnModelUnboundListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelUnboundListener);

  SettingsAvatarModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelVisibilityChangedListener);

  SettingsAvatarModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> onModelVisibilityStateChangedListener);

  SettingsAvatarModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Null is permitted by the annotation; what the model then shows depends on the implementing
   * class.
   */
  SettingsAvatarModelBuilder imageUri(@Nullable Uri imageUri);

  /**
   * Of the two click overloads, this one takes a listener that receives the typed model and
   * holder, and the next takes a plain View.OnClickListener; both accept null.
   */
  SettingsAvatarModelBuilder avatarClickListener(@Nullable OnModelClickListener<SettingsAvatarModel_, SettingsAvatarModel.SettingsAvatarViewHolder> avatarClickListener);

  SettingsAvatarModelBuilder avatarClickListener(@Nullable View.OnClickListener avatarClickListener);
}
