/*
 * Wraps one inflated recycler_item_settings_header view, whose root is a LinearLayout holding a
 * single section-header TextView. inflate builds the tree from the layout resource and bind builds
 * the binding once the header view is found. A caller that already has the inflated view can call
 * bind directly.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewSettingsSectionHeader;

  private RecyclerItemSettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewSettingsSectionHeader) {
    this.rootView = rootView;
    this.textviewSettingsSectionHeader = textviewSettingsSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no LayoutParams until the view is added
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSettingsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // Only one child is looked up, so a failure always reports
    // R.id.textview_settings_section_header; a view with that ID that is not a TextView fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.textview_settings_section_header;
      TextView textviewSettingsSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsSectionHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // header was found.
      return new RecyclerItemSettingsHeaderBinding((LinearLayout) rootView,
          textviewSettingsSectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
