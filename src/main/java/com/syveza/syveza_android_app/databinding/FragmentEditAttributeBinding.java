/*
 * Binds the edit-attribute layout: a LinearLayout root holding an app bar, a toolbar, an EditText,
 * an ImageView and a recycler view. Either inflate creates the layout and passes its root to bind.
 * bind finds the five views by id in order, stops at the first one missing and throws with its
 * resource name. Only a complete set reaches the private constructor.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syveza.syveza_android_app.R;

public final class FragmentEditAttributeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarSettings;

  @NonNull
  public final ImageView buttonClearText;

  @NonNull
  public final EditText edittextNewAttribute;

  @NonNull
  public final RecyclerView recyclerviewCities;

  @NonNull
  public final MaterialToolbar toolbarSettings;

  private FragmentEditAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarSettings, @NonNull ImageView buttonClearText,
      @NonNull EditText edittextNewAttribute, @NonNull RecyclerView recyclerviewCities,
      @NonNull MaterialToolbar toolbarSettings) {
    this.rootView = rootView;
    this.appbarSettings = appbarSettings;
    this.buttonClearText = buttonClearText;
    this.edittextNewAttribute = edittextNewAttribute;
    this.recyclerviewCities = recyclerviewCities;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout params the layout file sets on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attach is false; adding it to parent separately
    // means a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAttributeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Checked first, so a layout missing both the app bar and the text field reports
      // appbar_settings.
      id = R.id.appbar_settings;
      AppBarLayout appbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (appbarSettings == null) {
        break missingId;
      }

      id = R.id.button_clear_text;
      ImageView buttonClearText = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearText == null) {
        break missingId;
      }

      id = R.id.edittext_new_attribute;
      EditText edittextNewAttribute = ViewBindings.findChildViewById(rootView, id);
      if (edittextNewAttribute == null) {
        break missingId;
      }

      // recyclerviewCities is required like the others; a layout without it makes bind throw even
      // if every other view is present.
      id = R.id.recyclerview_cities;
      RecyclerView recyclerviewCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCities == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      MaterialToolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentEditAttributeBinding((LinearLayout) rootView, appbarSettings,
          buttonClearText, edittextNewAttribute, recyclerviewCities, toolbarSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
