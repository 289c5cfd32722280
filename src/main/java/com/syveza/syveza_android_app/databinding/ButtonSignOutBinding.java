/*
 * Wraps the button_sign_out layout, a LinearLayout root holding one AppCompatButton exposed as
 * buttonSignOut. inflate creates the view tree, adds it to a parent only on request, and then runs
 * bind. bind locates the button by id and throws if it is missing, so the public field is never
 * null.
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

public final class ButtonSignOutBinding implements ViewBinding {
  /**
   * The layout's root, given back by getRoot. bind casts to LinearLayout, so another root type
   * fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSignOut;

  private ButtonSignOutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonSignOut) {
    this.rootView = rootView;
    this.buttonSignOut = buttonSignOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false, so the returned view is always the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.button_sign_out, parent, false);
    // parent must not be null here, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSignOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break leaves id equal to R.id.button_sign_out, which the code after the block reports.
    missingId: {
      id = R.id.button_sign_out;
      AppCompatButton buttonSignOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignOut == null) {
        break missingId;
      }

      return new ButtonSignOutBinding((LinearLayout) rootView, buttonSignOut);
    }
    // Reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
