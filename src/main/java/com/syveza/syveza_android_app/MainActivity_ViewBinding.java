/*
 * Finds MainActivity's player bar container and bottom navigation view under a root view and
 * stores them in the activity's fields, then clears those fields on unbind. The one-argument
 * constructor uses the activity window's decor view as that root, so it needs the activity's
 * content to be set first. unbind works only once, because it clears its own target reference.
 */
package com.syveza.syveza_android_app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is of another type, and the
    // quoted field name appears in that error.
    target.playerBarContainer = Utils.findRequiredViewAsType(source, R.id.player_bar_container, "field 'playerBarContainer'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerBarContainer = null;
    target.bottomNavigationView = null;
  }
}
