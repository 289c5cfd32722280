/*
 * Gives typed access to a card that shows one description text view. inflate creates the layout
 * and hands it to bind, which finds the text view by id under the root. If that view is not there,
 * bind throws an exception naming its id. The card itself is exposed through getRoot().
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

public final class RecyclerItemVideoDescriptionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot() typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textviewDescription;

  private RecyclerItemVideoDescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textviewDescription) {
    this.rootView = rootView;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_video_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The break skips construction and leaves id set to the description id for the error message.
    missingId: {
      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, even when the
      // text view exists.
      return new RecyclerItemVideoDescriptionBinding((MaterialCardView) rootView,
          textviewDescription);
    }
    // Resolves the id to a package:type/entry name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
