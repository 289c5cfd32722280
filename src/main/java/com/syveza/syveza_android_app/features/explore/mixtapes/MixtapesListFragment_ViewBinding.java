/*
 * Binds the mixtapes list fragment's swipe-refresh layout, recycler view and toolbar from a
 * supplied root view into the fragment's fields. No click listeners are attached, so unbind only
 * clears the three fields and then drops the fragment reference. Construction throws if any id is
 * missing or has another view type.
 */
package com.syveza.syveza_android_app.features.explore.mixtapes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syveza.syveza_android_app.R;

public class MixtapesListFragment_ViewBinding implements Unbinder {
  private MixtapesListFragment target;

  @UiThread
  public MixtapesListFragment_ViewBinding(MixtapesListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_mixtapes, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_mixtapes, "field 'recyclerView'", RecyclerView.class);
    // The toolbar is found by the id exactly as written, and the lookup throws if the inflated
    // layout lacks it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_mediagrid, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MixtapesListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
