/*
 * Binds the logo-and-version text view of a TutorialActivity and clears it on unbind. The
 * one-argument constructor searches the whole window's decor view, so it must be called after the
 * activity's content view is set.
 */
package com.syveza.syveza_android_app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syveza.syveza_android_app.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.logoAndVersion = Utils.findRequiredViewAsType(source, R.id.textview_tutorial_logoandversion, "field 'logoAndVersion'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.logoAndVersion = null;
  }
}
