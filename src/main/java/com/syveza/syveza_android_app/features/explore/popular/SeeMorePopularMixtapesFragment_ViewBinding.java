/*
 * Looks up the popular list's RecyclerView and Toolbar in a fragment's view and stores them in
 * that fragment's fields, and unbind later clears them. Both lookups are required, so a layout
 * missing either id fails at construction with an IllegalStateException naming the field.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syveza.syveza_android_app.R;

public class SeeMorePopularMixtapesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the bindings as
   * released.
   */
  private SeeMorePopularMixtapesFragment target;

  @UiThread
  public SeeMorePopularMixtapesFragment_ViewBinding(SeeMorePopularMixtapesFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_populargroup, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_populargroup, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeMorePopularMixtapesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
