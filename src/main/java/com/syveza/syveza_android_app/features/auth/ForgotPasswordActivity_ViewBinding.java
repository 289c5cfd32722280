/*
 * Wires the forgot-password layout to its activity. The constructor finds each required view under
 * a root view, stores it in an activity field, and attaches debounced click listeners that call
 * the activity's send and sign-up handlers. The binding keeps the activity and both clickable
 * views so that unbind can later clear those fields and detach the listeners. Binding must run
 * after the layout is inflated, and unbind may run only once.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private ForgotPasswordActivity target;

  private View view7f0a00be;

  /**
   * The sign-up button has no field on the activity, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View view7f0a00bf;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The window's decor view is the search root, so the content view must already be set or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description is put into the exception thrown when the id is absent or the view
    // has the wrong type.
    target.container = Utils.findRequiredViewAsType(source, R.id.layout_forgotpassword_container, "field 'container'", SoftKeyboardLinearLayout.class);
    target.toolbarSpacer = Utils.findRequiredViewAsType(source, R.id.space_forgotpassword_toolbarspacer, "field 'toolbarSpacer'", Space.class);
    // A single lookup feeds both the field and the listener, so the stored button is the same view
    // that receives clicks.
    view = Utils.findRequiredView(source, R.id.button_forgotpassword_send, "field 'sendButton' and method 'onSendButtonClick'");
    target.sendButton = Utils.castView(view, R.id.button_forgotpassword_send, "field 'sendButton'", Button.class);
    view7f0a00be = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable runs on the
    // main thread, so a fast double tap sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_forgotpassword, "field 'toolbar'", Toolbar.class);
    target.bottomToolbar = Utils.findRequiredViewAsType(source, R.id.layout_forgotpassword_bottomtoolbar, "field 'bottomToolbar'", LinearLayout.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.edittext_forgotpassword_email, "field 'emailInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_forgotpassword_signup, "method 'onSignUpButtonClick'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second call fails here, before touching the view fields that were nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbarSpacer = null;
    target.sendButton = null;
    target.toolbar = null;
    target.bottomToolbar = null;
    target.emailInput = null;

    view7f0a00be.setOnClickListener(null);
    view7f0a00be = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
  }
}
