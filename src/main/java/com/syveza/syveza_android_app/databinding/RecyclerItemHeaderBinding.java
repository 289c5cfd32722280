/*
 * Binds a header row: a FrameLayout root with a header text view and a text view that serves as
 * its action button. inflate builds the views from the header layout and hands the root to bind.
 * bind looks up both children by ID before it creates the instance. If either child is missing,
 * bind throws a NullPointerException naming the ID that failed first.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

/**
 * The header item view binding
 */
public final class RecyclerItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The header item action button text view
   */
  @NonNull
  public final TextView textviewRecycleritemHeaderactionbutton;

  /**
   * The header item text view
   */
  @NonNull
  public final TextView textviewRecycleritemHeadertext;

  private RecyclerItemHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textviewRecycleritemHeaderactionbutton,
      @NonNull TextView textviewRecycleritemHeadertext) {
    this.rootView = rootView;
    this.textviewRecycleritemHeaderactionbutton = textviewRecycleritemHeaderactionbutton;
    this.textviewRecycleritemHeadertext = textviewRecycleritemHeadertext;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The header is attached by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing child view.
    int id;
    missingId: {
      // The action button is checked first, so if both text views are absent the message names
      // textview_recycleritem_headeractionbutton.
      id = R.id.textview_recycleritem_headeractionbutton;
      TextView textviewRecycleritemHeaderactionbutton = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemHeaderactionbutton == null) {
        break missingId;
      }

      id = R.id.textview_recycleritem_headertext;
      TextView textviewRecycleritemHeadertext = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemHeadertext == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, after both
      // lookups succeed.
      return new RecyclerItemHeaderBinding((FrameLayout) rootView,
          textviewRecycleritemHeaderactionbutton, textviewRecycleritemHeadertext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
