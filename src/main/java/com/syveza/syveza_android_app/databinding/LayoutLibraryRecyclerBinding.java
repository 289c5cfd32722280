/*
 * Wraps the library list layout, whose root is a ViewSwitcher holding an EpoxyRecyclerView and a
 * no-results text view. The inflate overloads produce the tree and pass it to bind. bind resolves
 * the two children by id and throws a NullPointerException naming the first one missing. The
 * ViewSwitcher root is exposed both through getRoot and as viewswitcherLibrary, which therefore
 * refer to the same object. Nothing is stored beyond these final references.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class LayoutLibraryRecyclerBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerviewLibrary;

  @NonNull
  public final TextView textviewLibraryNoresults;

  /**
   * This is the root itself, assigned in bind by casting rootView, so it matches getRoot.
   */
  @NonNull
  public final ViewSwitcher viewswitcherLibrary;

  private LayoutLibraryRecyclerBinding(@NonNull ViewSwitcher rootView,
      @NonNull EpoxyRecyclerView recyclerviewLibrary,
      @NonNull TextView textviewLibraryNoresults, @NonNull ViewSwitcher viewswitcherLibrary) {
    this.rootView = rootView;
    this.recyclerviewLibrary = recyclerviewLibrary;
    this.textviewLibraryNoresults = textviewLibraryNoresults;
    this.viewswitcherLibrary = viewswitcherLibrary;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibraryRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLibraryRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching depends on the flag. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_library_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibraryRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The recycler is checked before the no-results text, so if both are missing, the recycler's
    // id is the one reported.
    missingId: {
      id = R.id.recyclerview_library;
      EpoxyRecyclerView recyclerviewLibrary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLibrary == null) {
        break missingId;
      }

      id = R.id.textview_library_noresults;
      TextView textviewLibraryNoresults = ViewBindings.findChildViewById(rootView, id);
      if (textviewLibraryNoresults == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ViewSwitcher. No child lookup is
      // involved, since the switcher is the root.
      ViewSwitcher viewswitcherLibrary = (ViewSwitcher) rootView;

      return new LayoutLibraryRecyclerBinding((ViewSwitcher) rootView, recyclerviewLibrary,
          textviewLibraryNoresults, viewswitcherLibrary);
    }
    // This runs only after a failed lookup, so id names that view in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
