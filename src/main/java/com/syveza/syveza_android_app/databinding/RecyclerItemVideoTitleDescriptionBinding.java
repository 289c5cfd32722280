/*
 * Binds the video title and description card, giving typed access to its two text views. Inflation
 * and binding follow the same path: inflate produces the card and bind checks that both text views
 * exist before building the instance. If either view is missing, bind throws instead of returning
 * a binding with a null field.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemVideoTitleDescriptionBinding implements ViewBinding {
  /**
   * A MaterialCardView; bind casts to it and fails with ClassCastException on any other root type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  private RecyclerItemVideoTitleDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an item that has no container yet. It is the same as passing a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoTitleDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done separately below so the method
    // still returns the card rather than the parent.
    View root = inflater.inflate(R.layout.recycler_item_video_title_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoTitleDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The description is looked up before the title. If both are missing, the error reports
    // textview_description, because the first break leaves that ID in id.
    missingId: {
      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Field order in the constructor is description then title, matching the lookup order above.
      return new RecyclerItemVideoTitleDescriptionBinding((MaterialCardView) rootView,
          textviewDescription, textviewTitle);
    }
    // Runs only after a break, and id then holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
