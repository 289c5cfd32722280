/*
 * Wires the sign-up layout to its activity. The constructor finds each required view under a root,
 * stores the container, spacer, toolbars, button and the email, username and password input
 * layouts in activity fields, and attaches debounced click listeners for the sign-up and sign-in
 * buttons. The binding keeps both buttons so that unbind can clear the activity's fields and then
 * detach the listeners. A missing id or wrong type throws during construction, and unbind is
 * allowed only once.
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

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view7f0a00cf;

  /**
   * The sign-in button has no activity field, so this reference is the only way unbind can reach
   * it.
   */
  private View view7f0a00d0;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // The decor view serves as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_signup_container, "field 'container'", SoftKeyboardLinearLayout.class);
    target.toolbarSpacer = Utils.findRequiredViewAsType(source, R.id.space_signup_toolbarspacer, "field 'toolbarSpacer'", Space.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.button_signup, "field 'signUpButton' and method 'onSignUpButtonClick'");
    target.signUpButton = Utils.castView(view, R.id.button_signup, "field 'signUpButton'", Button.class);
    view7f0a00cf = view;
    // Clicks are debounced, so two quick taps call onSignUpButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_signup, "field 'toolbar'", Toolbar.class);
    target.bottomToolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_signup_bottomtoolbar, "field 'bottomToolbarLayout'", LinearLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.edittext_signup_email, "field 'emailInput'", TextInputLayout.class);
    // The three input layouts are bound in the order email, username, password. If any id is
    // absent, construction stops at that line.
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.edittext_signup_username, "field 'usernameInput'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.edittext_signup_password, "field 'passwordInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_signup_signin, "method 'onSignInButtonClick'");
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A repeated unbind throws here, before the already-nulled listener references could be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbarSpacer = null;
    target.signUpButton = null;
    target.toolbar = null;
    target.bottomToolbarLayout = null;
    target.emailInput = null;
    target.usernameInput = null;
    target.passwordInput = null;

    // Detaching listeners keeps the buttons from calling into the activity after unbinding.
    view7f0a00cf.setOnClickListener(null);
    view7f0a00cf = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
  }
}
