/*
 * Binds a history date header row: a LinearLayout root around a single text view. inflate builds
 * the views and passes the root to bind. bind returns an instance only if that text view is found
 * by ID, and otherwise throws a NullPointerException naming it.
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

public final class RecyclerItemHistoryDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewRecycleritemText;

  private RecyclerItemHistoryDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewRecycleritemText) {
    this.rootView = rootView;
    this.textviewRecycleritemText = textviewRecycleritemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done by addView, which needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_history_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemHistoryDateHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the missing child view.
    int id;
    missingId: {
      id = R.id.textview_recycleritem_text;
      TextView textviewRecycleritemText = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemText == null) {
        break missingId;
      }

      // Only one lookup precedes this cast, so a root that is not a LinearLayout but has the text
      // view throws ClassCastException here.
      return new RecyclerItemHistoryDateHeaderBinding((LinearLayout) rootView,
          textviewRecycleritemText);
    }
    // With one candidate, the message can only name textview_recycleritem_text, e.g.
    // com.syveza.syveza_android_app:id/textview_recycleritem_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
