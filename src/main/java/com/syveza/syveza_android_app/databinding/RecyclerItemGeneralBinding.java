/*
 * Binds the general list row: a ConstraintLayout root holding an image, primary and secondary text
 * views, and two LinearLayout containers. inflate turns the row layout into views and passes the
 * root to bind. bind resolves all five children by ID before it builds the instance. If any child
 * is absent, bind stops at the first one and throws a NullPointerException that names it, so a
 * layout edit that drops an ID shows up as soon as the row is bound.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

/**
 * The general recycler view item view binding
 */
public final class RecyclerItemGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Outer container found by ID. bind requires it even if a caller only uses the text views.
   */
  @NonNull
  public final LinearLayout generalItemLayout;

  /**
   * The general recycler view item image
   */
  @NonNull
  public final ImageView imageviewRecycleritem;

  /**
   * Inner container found by ID. As with generalItemLayout, its absence makes bind throw.
   */
  @NonNull
  public final LinearLayout metadataLayout;

  /**
   * The general recycler view item primary text
   */
  @NonNull
  public final TextView textviewRecycleritemPrimarytext;

  /**
   * The general recycler view item secondary text
   */
  @NonNull
  public final TextView textviewRecycleritemSecondarytext;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private RecyclerItemGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout generalItemLayout, @NonNull ImageView imageviewRecycleritem,
      @NonNull LinearLayout metadataLayout, @NonNull TextView textviewRecycleritemPrimarytext,
      @NonNull TextView textviewRecycleritemSecondarytext) {
    this.rootView = rootView;
    this.generalItemLayout = generalItemLayout;
    this.imageviewRecycleritem = imageviewRecycleritem;
    this.metadataLayout = metadataLayout;
    this.textviewRecycleritemPrimarytext = textviewRecycleritemPrimarytext;
    this.textviewRecycleritemSecondarytext = textviewRecycleritemSecondarytext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams. The row joins it only through the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGeneralBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing child view.
    int id;
    // Lookups follow field order: general_item_layout, imageview_recycleritem, metadata_layout,
    // primary text, secondary text. If the image and the primary text were both missing, id would
    // stop at imageview_recycleritem and only that ID would be reported.
    missingId: {
      id = R.id.general_item_layout;
      LinearLayout generalItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalItemLayout == null) {
        break missingId;
      }

      id = R.id.imageview_recycleritem;
      ImageView imageviewRecycleritem = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRecycleritem == null) {
        break missingId;
      }

      id = R.id.metadata_layout;
      LinearLayout metadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.textview_recycleritem_primarytext;
      TextView textviewRecycleritemPrimarytext = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemPrimarytext == null) {
        break missingId;
      }

      id = R.id.textview_recycleritem_secondarytext;
      TextView textviewRecycleritemSecondarytext = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemSecondarytext == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RecyclerItemGeneralBinding((ConstraintLayout) rootView, generalItemLayout,
          imageviewRecycleritem, metadataLayout, textviewRecycleritemPrimarytext,
          textviewRecycleritemSecondarytext);
    }
    // getResourceName turns the integer ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
