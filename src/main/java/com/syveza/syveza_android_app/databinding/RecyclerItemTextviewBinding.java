/*
 * Wraps a list item whose root is itself a single TextView, so getRoot() and
 * textviewRecycleritemText return the same object. The inflate overloads create the layout and
 * pass it to bind, which needs no id lookup.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewRecycleritemText;

  private RecyclerItemTextviewBinding(@NonNull TextView rootView,
      @NonNull TextView textviewRecycleritemText) {
    this.rootView = rootView;
    this.textviewRecycleritemText = textviewRecycleritemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws; otherwise parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.recycler_item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTextviewBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation, because Java callers can still pass null; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so a root of any other type fails here with ClassCastException.
    TextView textviewRecycleritemText = (TextView) rootView;

    return new RecyclerItemTextviewBinding((TextView) rootView, textviewRecycleritemText);
  }
}
