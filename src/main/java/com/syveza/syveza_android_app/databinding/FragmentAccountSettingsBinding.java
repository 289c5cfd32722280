/*
 * inflate inflates fragment_account_settings against the given parent without attaching, attaches
 * it by hand when asked, and passes the root to bind. bind finds the settings list and then the
 * toolbar by id. If either is absent, it throws a NullPointerException naming the first missing
 * id; a root that is not a LinearLayout fails the cast.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

/**
 * Binds fragment_account_settings, whose root is a LinearLayout: the toolbar and the settings
 * list.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerviewSettings;

  @NonNull
  public final Toolbar toolbarSettings;

  private FragmentAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView recyclerviewSettings, @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.recyclerviewSettings = recyclerviewSettings;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root, while the parent
    // still supplies layout params of its type.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.recyclerview_settings;
      EpoxyRecyclerView recyclerviewSettings = ViewBindings.findChildViewById(rootView, id);
      // The list is checked before the toolbar, so when both are missing the error names
      // recyclerview_settings.
      if (recyclerviewSettings == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // The binding keeps the very root view it was given, so getRoot returns exactly what was
      // bound.
      return new FragmentAccountSettingsBinding((LinearLayout) rootView, recyclerviewSettings,
          toolbarSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
