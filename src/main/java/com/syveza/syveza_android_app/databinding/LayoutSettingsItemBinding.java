/*
 * Binds one settings row, a RelativeLayout holding an attribute-type label and an attribute-value
 * label. Each inflate overload creates the row and passes it to bind. bind takes the root itself
 * as the row and finds the two labels by id, throwing with the first missing id.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class LayoutSettingsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rowSettingsItem;

  @NonNull
  public final TextView textviewSettingsAttributeType;

  @NonNull
  public final TextView textviewSettingsAttributeValue;

  /**
   * The constructor is private, so bind is the only source of instances and every field is
   * non-null.
   */
  private LayoutSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowSettingsItem,
      @NonNull TextView textviewSettingsAttributeType,
      @NonNull TextView textviewSettingsAttributeValue) {
    this.rootView = rootView;
    this.rowSettingsItem = rowSettingsItem;
    this.textviewSettingsAttributeType = textviewSettingsAttributeType;
    this.textviewSettingsAttributeValue = textviewSettingsAttributeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row that is not yet added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while inflation leaves the view detached. addView then
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The row view is the root itself, so no lookup is needed and it can never be reported
      // missing. rootView and rowSettingsItem end up referring to the same object. A root of
      // another type throws ClassCastException here, before any label lookup.
      RelativeLayout rowSettingsItem = (RelativeLayout) rootView;

      // The type label is checked before the value label, so when both are absent the error names
      // the type label's id.
      id = R.id.textview_settings_attribute_type;
      TextView textviewSettingsAttributeType = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsAttributeType == null) {
        break missingId;
      }

      id = R.id.textview_settings_attribute_value;
      TextView textviewSettingsAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsAttributeValue == null) {
        break missingId;
      }

      return new LayoutSettingsItemBinding((RelativeLayout) rootView, rowSettingsItem,
          textviewSettingsAttributeType, textviewSettingsAttributeValue);
    }
    // Reached only by a break: id then holds the resource whose lookup returned null, and its name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
