/*
 * Binds the forgot-password layout to typed fields. inflate builds the view tree from
 * R.layout.activity_forgot_password and passes it to bind. bind looks up each required child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Once
 * built, the binding keeps the root FrameLayout and its eight children in final fields, so each
 * view is looked up only once.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it is given to FrameLayout, so this is the same
   * object that was passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonForgotpasswordSend;

  @NonNull
  public final Button buttonForgotpasswordSignup;

  /**
   * The layout wrapper around the email input, not the edit text itself.
   */
  @NonNull
  public final TextInputLayout edittextForgotpasswordEmail;

  @NonNull
  public final LinearLayout layoutForgotpasswordBottomtoolbar;

  @NonNull
  public final SoftKeyboardLinearLayout layoutForgotpasswordContainer;

  @NonNull
  public final Space spaceForgotpasswordToolbarspacer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialToolbar toolbarForgotpassword;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonForgotpasswordSend, @NonNull Button buttonForgotpasswordSignup,
      @NonNull TextInputLayout edittextForgotpasswordEmail,
      @NonNull LinearLayout layoutForgotpasswordBottomtoolbar,
      @NonNull SoftKeyboardLinearLayout layoutForgotpasswordContainer,
      @NonNull Space spaceForgotpasswordToolbarspacer, @NonNull TextView textView2,
      @NonNull MaterialToolbar toolbarForgotpassword) {
    this.rootView = rootView;
    this.buttonForgotpasswordSend = buttonForgotpasswordSend;
    this.buttonForgotpasswordSignup = buttonForgotpasswordSignup;
    this.edittextForgotpasswordEmail = edittextForgotpasswordEmail;
    this.layoutForgotpasswordBottomtoolbar = layoutForgotpasswordBottomtoolbar;
    this.layoutForgotpasswordContainer = layoutForgotpasswordContainer;
    this.spaceForgotpasswordToolbarspacer = spaceForgotpasswordToolbarspacer;
    this.textView2 = textView2;
    this.toolbarForgotpassword = toolbarForgotpassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params, and the call returns the
    // layout's own top view rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Callers passing true must also pass a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, but that view must be the layout's FrameLayout root
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.button_forgotpassword_send;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches, which triggers the break.
      Button buttonForgotpasswordSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotpasswordSend == null) {
        break missingId;
      }

      id = R.id.button_forgotpassword_signup;
      Button buttonForgotpasswordSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotpasswordSignup == null) {
        break missingId;
      }

      id = R.id.edittext_forgotpassword_email;
      TextInputLayout edittextForgotpasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextForgotpasswordEmail == null) {
        break missingId;
      }

      id = R.id.layout_forgotpassword_bottomtoolbar;
      LinearLayout layoutForgotpasswordBottomtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutForgotpasswordBottomtoolbar == null) {
        break missingId;
      }

      id = R.id.layout_forgotpassword_container;
      SoftKeyboardLinearLayout layoutForgotpasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutForgotpasswordContainer == null) {
        break missingId;
      }

      id = R.id.space_forgotpassword_toolbarspacer;
      Space spaceForgotpasswordToolbarspacer = ViewBindings.findChildViewById(rootView, id);
      if (spaceForgotpasswordToolbarspacer == null) {
        break missingId;
      }

      // textView2 is required like the others, so a layout without this id makes bind fail here.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar_forgotpassword;
      MaterialToolbar toolbarForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForgotpassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityForgotPasswordBinding((FrameLayout) rootView, buttonForgotpasswordSend,
          buttonForgotpasswordSignup, edittextForgotpasswordEmail, layoutForgotpasswordBottomtoolbar,
          layoutForgotpasswordContainer, spaceForgotpasswordToolbarspacer, textView2,
          toolbarForgotpassword);
    }
    // For example, if the email field is absent, id still holds
    // R.id.edittext_forgotpassword_email, and the message ends with its full resource name in the
    // form package:id/edittext_forgotpassword_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
