/*
 * Binds the library filter layout: the search field, the offline image, the nested offline filter
 * container and the downloads switch, all under a LinearLayout root. inflate builds the tree and
 * calls bind. bind finds each of the four children by id and stops with a NullPointerException
 * naming the first id that is absent. Here the offline filter LinearLayout is a child found by
 * lookup, not the root, so it is a different object from the view getRoot returns. All fields are
 * final and are filled once in the private constructor.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class LayoutLibraryFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextSearchLibrary;

  @NonNull
  public final ImageView imageviewLibraryOffline;

  /**
   * This is found by id under the root, unlike root-aliasing fields, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutLibraryOfflinefilter;

  @NonNull
  public final Switch switchDownloadsFilter;

  private LayoutLibraryFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextSearchLibrary, @NonNull ImageView imageviewLibraryOffline,
      @NonNull LinearLayout layoutLibraryOfflinefilter, @NonNull Switch switchDownloadsFilter) {
    this.rootView = rootView;
    this.edittextSearchLibrary = edittextSearchLibrary;
    this.imageviewLibraryOffline = imageviewLibraryOffline;
    this.layoutLibraryOfflinefilter = layoutLibraryOfflinefilter;
    this.switchDownloadsFilter = switchDownloadsFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibraryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no parent layout params are applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLibraryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. If attachToParent is true, parent
    // must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.layout_library_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibraryFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The order of checks sets which id the error names. If the image and the switch are both
    // missing, the image is reported, because it is checked first.
    missingId: {
      id = R.id.edittext_search_library;
      EditText edittextSearchLibrary = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearchLibrary == null) {
        break missingId;
      }

      id = R.id.imageview_library_offline;
      ImageView imageviewLibraryOffline = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibraryOffline == null) {
        break missingId;
      }

      id = R.id.layout_library_offlinefilter;
      // The container is searched among the root's descendants like the other views. If it is
      // absent, bind fails even when the switch inside it would have matched.
      LinearLayout layoutLibraryOfflinefilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutLibraryOfflinefilter == null) {
        break missingId;
      }

      id = R.id.switch_downloads_filter;
      Switch switchDownloadsFilter = ViewBindings.findChildViewById(rootView, id);
      if (switchDownloadsFilter == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutLibraryFiltersBinding((LinearLayout) rootView, edittextSearchLibrary,
          imageviewLibraryOffline, layoutLibraryOfflinefilter, switchDownloadsFilter);
    }
    // id keeps the value from the lookup that broke out of the block, so the message names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
