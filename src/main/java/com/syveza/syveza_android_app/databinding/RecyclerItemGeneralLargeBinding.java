/*
 * Binds the large general row, whose root is a MaterialCardView holding an image and two text
 * views. It uses the same three child IDs as the general row binding but has no container layouts.
 * Callers get views either from inflate, which builds the views and then binds them, or from bind
 * on an existing view. In both cases bind throws a NullPointerException naming the first required
 * child it cannot find.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemGeneralLargeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The general recycler view item image
   */
  @NonNull
  public final ImageView imageviewRecycleritem;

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

  private RecyclerItemGeneralLargeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewRecycleritem,
      @NonNull TextView textviewRecycleritemPrimarytext,
      @NonNull TextView textviewRecycleritemSecondarytext) {
    this.rootView = rootView;
    this.imageviewRecycleritem = imageviewRecycleritem;
    this.textviewRecycleritemPrimarytext = textviewRecycleritemPrimarytext;
    this.textviewRecycleritemSecondarytext = textviewRecycleritemSecondarytext;
  }

  /**
   * The return type is narrowed to MaterialCardView, so callers can use card methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGeneralLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGeneralLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the card's LayoutParams. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_general_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGeneralLargeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run image, primary text, secondary text. For example, if the image is present but
      // both texts are absent, id stops at textview_recycleritem_primarytext and only that ID is
      // reported.
      id = R.id.imageview_recycleritem;
      ImageView imageviewRecycleritem = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRecycleritem == null) {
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

      // The cast runs only after all three children are found, so a root that is not a
      // MaterialCardView throws ClassCastException here.
      return new RecyclerItemGeneralLargeBinding((MaterialCardView) rootView, imageviewRecycleritem,
          textviewRecycleritemPrimarytext, textviewRecycleritemSecondarytext);
    }
    // The reported name has the form package:id/entry, such as
    // com.syveza.syveza_android_app:id/imageview_recycleritem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
