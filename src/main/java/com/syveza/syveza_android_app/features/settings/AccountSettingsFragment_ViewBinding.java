/*
 * Connects the account settings fragment's toolbar, EpoxyRecyclerView and ViewSwitcher to its
 * fields. Each lookup is optional: an id absent from the inflated layout leaves the field null
 * instead of throwing, so the fragment must check these fields before use. unbind nulls all three.
 */
package com.syveza.syveza_android_app.features.settings;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.torviria.syveza.R;

public final class AccountSettingsFragment_ViewBinding implements Unbinder {
  private AccountSettingsFragment target;

  @UiThread
  public AccountSettingsFragment_ViewBinding(AccountSettingsFragment target, View source) {
    this.target = target;

    // An optional lookup still casts, so a view found under this id but of another type throws.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_settings, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, com.syveza.syveza_android_app.R.id.recyclerview_settings, "field 'recyclerView'", EpoxyRecyclerView.class);
    target.viewSwitcher = Utils.findOptionalViewAsType(source, com.syveza.syveza_android_app.R.id.viewswitcher_settings, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    AccountSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.viewSwitcher = null;
  }
}
