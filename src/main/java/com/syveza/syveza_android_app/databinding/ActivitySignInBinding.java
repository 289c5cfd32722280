/*
 * Binds the sign-in layout to typed fields for its buttons, email and password inputs, bottom
 * toolbar, container, spacer and toolbar. inflate builds the tree from R.layout.activity_sign_in
 * and hands it to bind. bind looks up eleven children by id in declaration order and throws a
 * NullPointerException naming the first one missing. Callers then reach every view through the
 * final fields instead of repeating lookups.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the view given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * buttonSignin and buttonSigninForgotpassword are MaterialButton, while buttonSigninSignup is a
   * plain Button, so only the first two expose MaterialButton methods.
   */
  @NonNull
  public final MaterialButton buttonSignin;

  @NonNull
  public final MaterialButton buttonSigninForgotpassword;

  @NonNull
  public final Button buttonSigninSignup;

  /**
   * The email and password inputs each come as two fields, the TextInputLayout wrapper and a
   * separately bound TextInputEditText with its own id, so both must be present in the layout.
   */
  @NonNull
  public final TextInputLayout edittextSigninEmail;

  @NonNull
  public final TextInputEditText edittextSigninEmailTests;

  @NonNull
  public final TextInputLayout edittextSigninPassword;

  @NonNull
  public final TextInputEditText edittextSigninPasswordTests;

  @NonNull
  public final LinearLayout layoutSigninBottomtoolbar;

  @NonNull
  public final SoftKeyboardLinearLayout layoutSigninContainer;

  @NonNull
  public final Space spaceSigninToolbarspacer;

  /**
   * This is the AppCompat Toolbar, unlike the MaterialToolbar on the forgot-password screen.
   */
  @NonNull
  public final Toolbar toolbarSignin;

  /**
   * Private, so a binding exists only after bind has found all eleven views.
   */
  private ActivitySignInBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonSignin, @NonNull MaterialButton buttonSigninForgotpassword,
      @NonNull Button buttonSigninSignup, @NonNull TextInputLayout edittextSigninEmail,
      @NonNull TextInputEditText edittextSigninEmailTests,
      @NonNull TextInputLayout edittextSigninPassword,
      @NonNull TextInputEditText edittextSigninPasswordTests,
      @NonNull LinearLayout layoutSigninBottomtoolbar,
      @NonNull SoftKeyboardLinearLayout layoutSigninContainer,
      @NonNull Space spaceSigninToolbarspacer, @NonNull Toolbar toolbarSignin) {
    this.rootView = rootView;
    this.buttonSignin = buttonSignin;
    this.buttonSigninForgotpassword = buttonSigninForgotpassword;
    this.buttonSigninSignup = buttonSigninSignup;
    this.edittextSigninEmail = edittextSigninEmail;
    this.edittextSigninEmailTests = edittextSigninEmailTests;
    this.edittextSigninPassword = edittextSigninPassword;
    this.edittextSigninPasswordTests = edittextSigninPasswordTests;
    this.layoutSigninBottomtoolbar = layoutSigninBottomtoolbar;
    this.layoutSigninContainer = layoutSigninContainer;
    this.spaceSigninToolbarspacer = spaceSigninToolbarspacer;
    this.toolbarSignin = toolbarSignin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated FrameLayout as the value handed to bind. Attaching happens
    // next through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, but the final cast requires the view
   * itself to be a FrameLayout, or it throws ClassCastException.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.button_signin;
      MaterialButton buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.button_signin_forgotpassword;
      MaterialButton buttonSigninForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonSigninForgotpassword == null) {
        break missingId;
      }

      id = R.id.button_signin_signup;
      Button buttonSigninSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSigninSignup == null) {
        break missingId;
      }

      id = R.id.edittext_signin_email;
      TextInputLayout edittextSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextSigninEmail == null) {
        break missingId;
      }

      // The edit text ids are separate required entries, so a layout lacking them fails here even
      // if the wrappers exist.
      id = R.id.edittext_signin_email_tests;
      TextInputEditText edittextSigninEmailTests = ViewBindings.findChildViewById(rootView, id);
      if (edittextSigninEmailTests == null) {
        break missingId;
      }

      id = R.id.edittext_signin_password;
      TextInputLayout edittextSigninPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextSigninPassword == null) {
        break missingId;
      }

      id = R.id.edittext_signin_password_tests;
      TextInputEditText edittextSigninPasswordTests = ViewBindings.findChildViewById(rootView, id);
      if (edittextSigninPasswordTests == null) {
        break missingId;
      }

      id = R.id.layout_signin_bottomtoolbar;
      LinearLayout layoutSigninBottomtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSigninBottomtoolbar == null) {
        break missingId;
      }

      id = R.id.layout_signin_container;
      SoftKeyboardLinearLayout layoutSigninContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSigninContainer == null) {
        break missingId;
      }

      id = R.id.space_signin_toolbarspacer;
      Space spaceSigninToolbarspacer = ViewBindings.findChildViewById(rootView, id);
      if (spaceSigninToolbarspacer == null) {
        break missingId;
      }

      id = R.id.toolbar_signin;
      Toolbar toolbarSignin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return a view.
      return new ActivitySignInBinding((FrameLayout) rootView, buttonSignin,
          buttonSigninForgotpassword, buttonSigninSignup, edittextSigninEmail,
          edittextSigninEmailTests, edittextSigninPassword, edittextSigninPasswordTests,
          layoutSigninBottomtoolbar, layoutSigninContainer, spaceSigninToolbarspacer,
          toolbarSignin);
    }
    // Worked case: with the password wrapper missing, the first five lookups succeed, id is left
    // at R.id.edittext_signin_password, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
