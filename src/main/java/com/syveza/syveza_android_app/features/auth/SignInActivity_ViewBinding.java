/*
 * Wires the sign-in layout to its activity. The constructor finds the container, spacer, toolbar,
 * both text input layouts and the bottom toolbar, and stores each in an activity field. It then
 * attaches debounced listeners that route the sign-in, sign-up and forgot-password buttons to the
 * matching activity methods. Each clickable view is also kept here so that unbind can detach its
 * listener after clearing the activity's fields. Any missing id or wrong view type makes
 * construction throw, and unbind can run only once.
 */
package com.syveza.syveza_android_app.features.auth;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.component.SoftKeyboardLinearLayout;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners. Only the sign-in
   * button is also stored on the activity.
   */
  private View view7f0a00cc;

  private View view7f0a00ce;

  private View view7f0a00cd;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // This constructor searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_signin_container, "field 'container'", SoftKeyboardLinearLayout.class);
    target.toolbarSpacer = Utils.findRequiredViewAsType(source, R.id.space_signin_toolbarspacer, "field 'toolbarSpacer'", Space.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_signin, "field 'toolbar'", Toolbar.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.edittext_signin_email, "field 'emailInput'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.edittext_signin_password, "field 'passwordInput'", TextInputLayout.class);
    target.bottomToolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_signin_bottomtoolbar, "field 'bottomToolbarLayout'", LinearLayout.class);
    // The sign-in button is looked up once and then cast, so the activity field and the listener
    // share one view.
    view = Utils.findRequiredView(source, R.id.button_signin, "field 'signInButton' and method 'onSignInButtonClick'");
    target.signInButton = Utils.castView(view, R.id.button_signin, "field 'signInButton'", Button.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
    // This button and the one below are bound only to methods, so they need no cast and leave no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.button_signin_signup, "method 'onSignUpButtonClick'");
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_signin_forgotpassword, "method 'onForgotPasswordClick'");
    view7f0a00cd = view;
    // Debouncing is shared among these listeners, so tapping sign-in and forgot-password in the
    // same frame runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // Clearing target first means a repeated call always throws here, even if an earlier call
    // failed partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbarSpacer = null;
    target.toolbar = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.bottomToolbarLayout = null;
    target.signInButton = null;

    // Listeners are removed after the activity fields are cleared, using the references kept in
    // this binding.
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
  }
}
