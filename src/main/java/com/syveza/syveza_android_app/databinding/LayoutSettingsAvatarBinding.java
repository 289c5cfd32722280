/*
 * Exposes the single EditAvatarImageView inside the settings avatar layout, whose root is a
 * RelativeLayout. inflate creates the tree and calls bind. bind finds the avatar by id and throws
 * naming the id if it is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.views.EditAvatarImageView;

public final class LayoutSettingsAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditAvatarImageView imageviewUserAvatar;

  /**
   * The constructor is private, so instances exist only after bind has found the avatar view.
   */
  private LayoutSettingsAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull EditAvatarImageView imageviewUserAvatar) {
    this.rootView = rootView;
    this.imageviewUserAvatar = imageviewUserAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params without the view being attached. With attachToParent
    // true, addView follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a miss here always reports this id.
      id = R.id.imageview_user_avatar;
      EditAvatarImageView imageviewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewUserAvatar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes a ClassCastException here.
      return new LayoutSettingsAvatarBinding((RelativeLayout) rootView, imageviewUserAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
