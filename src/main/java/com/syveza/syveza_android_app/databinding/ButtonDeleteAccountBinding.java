/*
 * Wraps the button_delete_account layout: a LinearLayout root containing one AppCompatButton,
 * available as buttonDeleteAccount. inflate builds the layout from resources and can attach it to
 * a parent before delegating to bind. bind succeeds only if the button is found and otherwise
 * throws, naming the missing id.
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

public final class ButtonDeleteAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the view it receives to be a LinearLayout, or the cast
   * fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonDeleteAccount;

  private ButtonDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonDeleteAccount) {
    this.rootView = rootView;
    this.buttonDeleteAccount = buttonDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root. parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.button_delete_account, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before the lookup so that, after the break, the exception can report exactly which
    // view was absent.
    missingId: {
      id = R.id.button_delete_account;
      AppCompatButton buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      return new ButtonDeleteAccountBinding((LinearLayout) rootView, buttonDeleteAccount);
    }
    // The numeric id is turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
