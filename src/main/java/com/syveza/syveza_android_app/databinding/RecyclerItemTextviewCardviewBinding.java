/*
 * Gives typed access to a card list item that holds one text view. inflate builds the layout and
 * passes it to bind, which finds the text view by id under the root. If that view is absent, bind
 * throws an exception naming its id. getRoot() exposes the card itself.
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

public final class RecyclerItemTextviewCardviewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(), typed as MaterialCardView so callers can use card
   * methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textviewRecycleritemText;

  private RecyclerItemTextviewCardviewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textviewRecycleritemText) {
    this.rootView = rootView;
    this.textviewRecycleritemText = textviewRecycleritemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTextviewCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTextviewCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.recycler_item_textview_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTextviewCardviewBinding bind(@NonNull View rootView) {
    int id;
    // The break skips the return and falls through to the error path, with id still holding the id
    // that was searched for.
    missingId: {
      id = R.id.textview_recycleritem_text;
      TextView textviewRecycleritemText = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemText == null) {
        break missingId;
      }

      // Even when the text view was found, this cast throws ClassCastException if the root is not
      // a MaterialCardView.
      return new RecyclerItemTextviewCardviewBinding((MaterialCardView) rootView,
          textviewRecycleritemText);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
