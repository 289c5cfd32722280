/*
 * Wraps the button_change_password layout, whose LinearLayout root holds a single AppCompatButton
 * exposed as buttonChangePassword. inflate creates the layout and optionally attaches it to a
 * parent, then bind looks up the button by id. bind throws instead of returning a binding with a
 * null button.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class ButtonChangePasswordBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind means the root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonChangePassword;

  private ButtonChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonChangePassword) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned, with layout params derived from
    // parent when one is given.
    View root = inflater.inflate(R.layout.button_change_password, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup the break skips the construction, and id still holds
    // R.id.button_change_password for the error message.
    missingId: {
      id = R.id.button_change_password;
      AppCompatButton buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      return new ButtonChangePasswordBinding((LinearLayout) rootView, buttonChangePassword);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
