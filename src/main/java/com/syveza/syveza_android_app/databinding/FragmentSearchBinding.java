/*
 * Inflates or wraps the search screen layout and exposes its four required child views as final
 * fields, with the offline section held as its own nested binding. Both inflate overloads funnel
 * into bind. bind looks each view up by id in a fixed order and either builds the binding through
 * the private constructor or throws naming the first id it could not find.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutOfflineBinding layoutOffline;

  @NonNull
  public final EpoxyRecyclerView recyclerSearch;

  @NonNull
  public final Toolbar toolbarSearch;

  @NonNull
  public final ViewSwitcher viewswitcherSearch;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutOfflineBinding layoutOffline, @NonNull EpoxyRecyclerView recyclerSearch,
      @NonNull Toolbar toolbarSearch, @NonNull ViewSwitcher viewswitcherSearch) {
    this.rootView = rootView;
    this.layoutOffline = layoutOffline;
    this.recyclerSearch = recyclerSearch;
    this.toolbarSearch = toolbarSearch;
    this.viewswitcherSearch = viewswitcherSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the new view gets layout params from parent
    // without being attached yet. Attaching is done by hand below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first missing view. For example, a layout lacking toolbar_search fails after
    // layout_offline and recycler_search were found, and reports toolbar_search.
    missingId: {
      id = R.id.layout_offline;
      View layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }
      // The included offline layout is bound at once, so any missing view inside it throws from
      // LayoutOfflineBinding before the later lookups here run.
      LayoutOfflineBinding binding_layoutOffline = LayoutOfflineBinding.bind(layoutOffline);

      id = R.id.recycler_search;
      EpoxyRecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.viewswitcher_search;
      ViewSwitcher viewswitcherSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; bind on any other root type
      // fails with ClassCastException.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, binding_layoutOffline,
          recyclerSearch, toolbarSearch, viewswitcherSearch);
    }
    // getResourceName gives the full package:type/name string for the id, so the failure message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
