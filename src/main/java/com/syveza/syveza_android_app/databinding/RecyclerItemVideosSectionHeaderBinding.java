/*
 * Binds the section header row for video lists, a LinearLayout root holding one title text view.
 * inflate creates the row and calls bind. bind resolves the title by ID and throws if it is
 * absent, so a constructed binding always has a usable title.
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

public final class RecyclerItemVideosSectionHeaderBinding implements ViewBinding {
  /**
   * Unlike the card-based items, this root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewHeaderTitle;

  private RecyclerItemVideosSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewHeaderTitle) {
    this.rootView = rootView;
    this.textviewHeaderTitle = textviewHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideosSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideosSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the header row itself is returned. Any attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_videos_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideosSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required view, the label block exits either by returning the binding or by
    // breaking with id set to textview_header_title.
    missingId: {
      id = R.id.textview_header_title;
      TextView textviewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeaderTitle == null) {
        break missingId;
      }

      return new RecyclerItemVideosSectionHeaderBinding((LinearLayout) rootView,
          textviewHeaderTitle);
    }
    // Only reached when the title lookup failed. The message uses the resource name, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
