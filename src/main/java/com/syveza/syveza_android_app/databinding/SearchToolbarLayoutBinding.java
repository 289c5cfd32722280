/*
 * Binds the search toolbar, a FrameLayout root holding the search input field. inflate creates the
 * frame and calls bind. bind resolves the EditText by ID and throws if it is missing, so the field
 * is always set once a binding exists.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class SearchToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The text input of the search bar. Callers read its text and listen for changes through this
   * field.
   */
  @NonNull
  public final EditText edittextSearch;

  private SearchToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull EditText edittextSearch) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the frame itself. The parent, if given, only supplies
    // LayoutParams unless attachToParent is true.
    View root = inflater.inflate(R.layout.search_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only lookup. A break leaves id set to edittext_search for the error message.
    missingId: {
      id = R.id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SearchToolbarLayoutBinding((FrameLayout) rootView, edittextSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
