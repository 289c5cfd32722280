/*
 * Wires the singles list screen by finding eight views in the fragment's root view and assigning
 * them to its fields: toolbar, pull-to-refresh layout, a ViewSwitcher, the RecyclerView, a retry
 * button, and a filter ChipGroup with its two chips. All eight lookups are required, so a layout
 * lacking any one id stops construction with an IllegalStateException. No click listeners are set
 * here, so unbind only has field references to clear.
 */
package com.syveza.syveza_android_app.features.explore.singles;

import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.syveza.syveza_android_app.R;

public final class SinglesListFragment_ViewBinding implements Unbinder {
  private SinglesListFragment target;

  /**
   * Must run on the main thread after the fragment's view exists; source is that view, searched by
   * id.
   */
  @UiThread
  public SinglesListFragment_ViewBinding(SinglesListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.singles_toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_singles, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher_singles, "field 'viewSwitcher'", ViewSwitcher.class);
    target.recyclerViewSingles = Utils.findRequiredViewAsType(source, R.id.recyclerview_singles, "field 'recyclerViewSingles'", RecyclerView.class);
    target.tryAgainButton = Utils.findRequiredViewAsType(source, R.id.button_singles_tryagain, "field 'tryAgainButton'", Button.class);
    target.filterChipGroup = Utils.findRequiredViewAsType(source, R.id.chipgroup_singles_filter, "field 'filterChipGroup'", ChipGroup.class);
    target.spotlightFilterChip = Utils.findRequiredViewAsType(source, R.id.chip_singles_spotlight, "field 'spotlightFilterChip'", Chip.class);
    target.allFilterChip = Utils.findRequiredViewAsType(source, R.id.chip_singles_all, "field 'allFilterChip'", Chip.class);
  }

  @Override
  public void unbind() {
    SinglesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binding's own reference first makes any later unbind call throw rather than
    // clear twice.
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.recyclerViewSingles = null;
    target.tryAgainButton = null;
    target.filterChipGroup = null;
    target.spotlightFilterChip = null;
    target.allFilterChip = null;
  }
}
