/*
 * Holds typed references to the views of the sign-up screen: a FrameLayout root, two buttons,
 * three TextInputLayout fields, a bottom bar, a SoftKeyboardLinearLayout container, a spacer and a
 * MaterialToolbar. A caller gets an instance either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view it already has. bind looks up each of the nine
 * required ids in turn and builds the object only if all of them are found. Otherwise it throws,
 * so every public field stays non-null for the object's whole life.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a root of any other type
   * fails with ClassCastException before this object exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSignup;

  @NonNull
  public final Button buttonSignupSignin;

  @NonNull
  public final TextInputLayout edittextSignupEmail;

  @NonNull
  public final TextInputLayout edittextSignupPassword;

  @NonNull
  public final TextInputLayout edittextSignupUsername;

  @NonNull
  public final LinearLayout layoutSignupBottomtoolbar;

  @NonNull
  public final SoftKeyboardLinearLayout layoutSignupContainer;

  @NonNull
  public final Space spaceSignupToolbarspacer;

  @NonNull
  public final MaterialToolbar toolbarSignup;

  /**
   * Only bind calls this, and only after it has checked that each argument is non-null. The fields
   * are final, so the references never change after construction.
   */
  private ActivitySignUpBinding(@NonNull FrameLayout rootView, @NonNull Button buttonSignup,
      @NonNull Button buttonSignupSignin, @NonNull TextInputLayout edittextSignupEmail,
      @NonNull TextInputLayout edittextSignupPassword,
      @NonNull TextInputLayout edittextSignupUsername, @NonNull LinearLayout layoutSignupBottomtoolbar,
      @NonNull SoftKeyboardLinearLayout layoutSignupContainer,
      @NonNull Space spaceSignupToolbarspacer, @NonNull MaterialToolbar toolbarSignup) {
    this.rootView = rootView;
    this.buttonSignup = buttonSignup;
    this.buttonSignupSignin = buttonSignupSignin;
    this.edittextSignupEmail = edittextSignupEmail;
    this.edittextSignupPassword = edittextSignupPassword;
    this.edittextSignupUsername = edittextSignupUsername;
    this.layoutSignupBottomtoolbar = layoutSignupBottomtoolbar;
    this.layoutSignupContainer = layoutSignupContainer;
    this.spaceSignupToolbarspacer = spaceSignupToolbarspacer;
    this.toolbarSignup = toolbarSignup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params
   * generated from a parent.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that fit
    // the parent's type without adding the view. It also makes inflate return the layout's own
    // root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before the lookup, so a break out of this labeled block leaves
    // id naming the view that was not found. Lookups run in field order and stop at the first
    // miss. For example, if both the email and password fields are absent, id is
    // R.id.edittext_signup_email at the break and the message names only that view.
    missingId: {
      id = R.id.button_signup;
      Button buttonSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.button_signup_signin;
      Button buttonSignupSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupSignin == null) {
        break missingId;
      }

      id = R.id.edittext_signup_email;
      TextInputLayout edittextSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextSignupEmail == null) {
        break missingId;
      }

      id = R.id.edittext_signup_password;
      TextInputLayout edittextSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextSignupPassword == null) {
        break missingId;
      }

      id = R.id.edittext_signup_username;
      TextInputLayout edittextSignupUsername = ViewBindings.findChildViewById(rootView, id);
      if (edittextSignupUsername == null) {
        break missingId;
      }

      id = R.id.layout_signup_bottomtoolbar;
      LinearLayout layoutSignupBottomtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupBottomtoolbar == null) {
        break missingId;
      }

      id = R.id.layout_signup_container;
      SoftKeyboardLinearLayout layoutSignupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupContainer == null) {
        break missingId;
      }

      id = R.id.space_signup_toolbarspacer;
      Space spaceSignupToolbarspacer = ViewBindings.findChildViewById(rootView, id);
      if (spaceSignupToolbarspacer == null) {
        break missingId;
      }

      id = R.id.toolbar_signup;
      MaterialToolbar toolbarSignup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignup == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivitySignUpBinding((FrameLayout) rootView, buttonSignup, buttonSignupSignin,
          edittextSignupEmail, edittextSignupPassword, edittextSignupUsername,
          layoutSignupBottomtoolbar, layoutSignupContainer, spaceSignupToolbarspacer,
          toolbarSignup);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
