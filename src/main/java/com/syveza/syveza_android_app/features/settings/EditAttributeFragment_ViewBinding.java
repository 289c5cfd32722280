/*
 * Binds the attribute-editing screen's toolbar, text field, clear button and cities list into the
 * fragment. All four lookups are optional, so any view missing from the layout leaves its field
 * null, and code reading these fields must allow for that. No listeners are set here, so the clear
 * button gets no click handling from this binding.
 */
package com.syveza.syveza_android_app.features.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviria.syveza.R;

public final class EditAttributeFragment_ViewBinding implements Unbinder {
  private EditAttributeFragment target;

  @UiThread
  public EditAttributeFragment_ViewBinding(EditAttributeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar_settings, "field 'toolbar'", Toolbar.class);
    target.newAttributeEditText = Utils.findOptionalViewAsType(source, com.syveza.syveza_android_app.R.id.edittext_new_attribute, "field 'newAttributeEditText'", EditText.class);
    target.clearTextButton = Utils.findOptionalViewAsType(source, com.syveza.syveza_android_app.R.id.button_clear_text, "field 'clearTextButton'", Button.class);
    target.recyclerview_cities = Utils.findOptionalViewAsType(source, com.syveza.syveza_android_app.R.id.recyclerview_cities, "field 'recyclerview_cities'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the method test for a repeated call and still
    // clear fields on the captured fragment.
    EditAttributeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.newAttributeEditText = null;
    target.clearTextButton = null;
    target.recyclerview_cities = null;
  }
}
