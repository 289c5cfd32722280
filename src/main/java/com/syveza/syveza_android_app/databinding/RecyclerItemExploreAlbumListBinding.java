/*
 * Binds an explore album section: a ConstraintLayout root with a title text view, a view-all
 * button, a LinearLayout named linearLayout2 and an Epoxy recycler view for the nested album list.
 * inflate builds the unattached view tree, and bind resolves the four children in the order title,
 * button, linearLayout2, recycler. The binding exists only if all four are found; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemExploreAlbumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exploreAlbumListTitleTextview;

  @NonNull
  public final Button exploreAlbumListViewAllButton;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final EpoxyRecyclerView recyclerAlbumList;

  private RecyclerItemExploreAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exploreAlbumListTitleTextview,
      @NonNull Button exploreAlbumListViewAllButton, @NonNull LinearLayout linearLayout2,
      @NonNull EpoxyRecyclerView recyclerAlbumList) {
    this.rootView = rootView;
    this.exploreAlbumListTitleTextview = exploreAlbumListTitleTextview;
    this.exploreAlbumListViewAllButton = exploreAlbumListViewAllButton;
    this.linearLayout2 = linearLayout2;
    this.recyclerAlbumList = recyclerAlbumList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemExploreAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemExploreAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; the optional addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_item_explore_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemExploreAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the failed lookup. A
    // section missing only the recycler reports the recycler id after the other three succeed.
    missingId: {
      id = R.id.explore_album_list_title_textview;
      TextView exploreAlbumListTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (exploreAlbumListTitleTextview == null) {
        break missingId;
      }

      id = R.id.explore_album_list_view_all_button;
      Button exploreAlbumListViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreAlbumListViewAllButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recycler_album_list;
      EpoxyRecyclerView recyclerAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbumList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RecyclerItemExploreAlbumListBinding((ConstraintLayout) rootView,
          exploreAlbumListTitleTextview, exploreAlbumListViewAllButton, linearLayout2,
          recyclerAlbumList);
    }
    // getResourceName resolves the integer id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
