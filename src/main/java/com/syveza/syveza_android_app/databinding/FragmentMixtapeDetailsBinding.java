/*
 * Gives typed access to the fifteen required child views of the fragment_mixtape_details layout,
 * whose root is a CoordinatorLayout. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all are found, so a returned binding never holds a null field. The first child that cannot
 * be found stops the work and becomes a NullPointerException naming that id, and no partial
 * binding is returned.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syveza.syveza_android_app.R;

public final class FragmentMixtapeDetailsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that type before storing it. getRoot
   * returns this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarMixtapedetail;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarMixtapedetail;

  @NonNull
  public final FloatingActionButton fabMixtapedetailPlay;

  /**
   * This is the first of four ImageView fields. Because they share a type, only the matching id in
   * bind keeps each one tied to the right view.
   */
  @NonNull
  public final ImageView imageviewMixtapedetailAddtolibrary;

  @NonNull
  public final ImageView imageviewMixtapedetailCover;

  @NonNull
  public final ImageView imageviewMixtapedetailDownload;

  @NonNull
  public final ImageView imageviewMixtapedetailMore;

  @NonNull
  public final ConstraintLayout layoutMixtapedetailInfo;

  @NonNull
  public final EpoxyRecyclerView recyclerviewMixtapedetailTracklist;

  /**
   * The five TextView fields likewise share a type and differ only by the id each was found with.
   */
  @NonNull
  public final TextView textviewMixtapedetailArtist;

  @NonNull
  public final TextView textviewMixtapedetailCollapsedartist;

  @NonNull
  public final TextView textviewMixtapedetailCollapsedtitle;

  @NonNull
  public final TextView textviewMixtapedetailInfo;

  @NonNull
  public final TextView textviewMixtapedetailTitle;

  @NonNull
  public final MaterialToolbar toolbarMixtapedetail;

  /**
   * Arguments are taken by position and many share a type: four ImageViews and five TextViews.
   * Reordering parameters here without reordering the call in bind still compiles, but stores
   * views in the wrong fields.
   */
  private FragmentMixtapeDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMixtapedetail,
      @NonNull CollapsingToolbarLayout collapsingtoolbarMixtapedetail,
      @NonNull FloatingActionButton fabMixtapedetailPlay,
      @NonNull ImageView imageviewMixtapedetailAddtolibrary,
      @NonNull ImageView imageviewMixtapedetailCover,
      @NonNull ImageView imageviewMixtapedetailDownload,
      @NonNull ImageView imageviewMixtapedetailMore,
      @NonNull ConstraintLayout layoutMixtapedetailInfo,
      @NonNull EpoxyRecyclerView recyclerviewMixtapedetailTracklist,
      @NonNull TextView textviewMixtapedetailArtist,
      @NonNull TextView textviewMixtapedetailCollapsedartist,
      @NonNull TextView textviewMixtapedetailCollapsedtitle,
      @NonNull TextView textviewMixtapedetailInfo, @NonNull TextView textviewMixtapedetailTitle,
      @NonNull MaterialToolbar toolbarMixtapedetail) {
    this.rootView = rootView;
    this.appbarMixtapedetail = appbarMixtapedetail;
    this.collapsingtoolbarMixtapedetail = collapsingtoolbarMixtapedetail;
    this.fabMixtapedetailPlay = fabMixtapedetailPlay;
    this.imageviewMixtapedetailAddtolibrary = imageviewMixtapedetailAddtolibrary;
    this.imageviewMixtapedetailCover = imageviewMixtapedetailCover;
    this.imageviewMixtapedetailDownload = imageviewMixtapedetailDownload;
    this.imageviewMixtapedetailMore = imageviewMixtapedetailMore;
    this.layoutMixtapedetailInfo = layoutMixtapedetailInfo;
    this.recyclerviewMixtapedetailTracklist = recyclerviewMixtapedetailTracklist;
    this.textviewMixtapedetailArtist = textviewMixtapedetailArtist;
    this.textviewMixtapedetailCollapsedartist = textviewMixtapedetailCollapsedartist;
    this.textviewMixtapedetailCollapsedtitle = textviewMixtapedetailCollapsedtitle;
    this.textviewMixtapedetailInfo = textviewMixtapedetailInfo;
    this.textviewMixtapedetailTitle = textviewMixtapedetailTitle;
    this.toolbarMixtapedetail = toolbarMixtapedetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMixtapeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to take layout params from and stays
    // detached until something adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixtapeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. A non-null parent is
    // used only for layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_mixtape_details, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView, so a true flag
    // needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixtapeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control reaches the statement after this block only through a break, which happens exactly
    // when a lookup returns null. The return at the end of the block is the only way out once all
    // fifteen views are found.
    missingId: {
      id = R.id.appbar_mixtapedetail;
      // findChildViewById searches below each child of the root, so a view at any depth under the
      // root is found. The root view itself is never matched by id.
      AppBarLayout appbarMixtapedetail = ViewBindings.findChildViewById(rootView, id);
      if (appbarMixtapedetail == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbar_mixtapedetail;
      CollapsingToolbarLayout collapsingtoolbarMixtapedetail = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarMixtapedetail == null) {
        break missingId;
      }

      id = R.id.fab_mixtapedetail_play;
      FloatingActionButton fabMixtapedetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabMixtapedetailPlay == null) {
        break missingId;
      }

      id = R.id.imageview_mixtapedetail_addtolibrary;
      ImageView imageviewMixtapedetailAddtolibrary = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMixtapedetailAddtolibrary == null) {
        break missingId;
      }

      // The lookups do not depend on each other, but their order decides which id is reported. If
      // both the cover image and the title text are absent, this check runs first and breaks out,
      // so the error names imageview_mixtapedetail_cover.
      id = R.id.imageview_mixtapedetail_cover;
      ImageView imageviewMixtapedetailCover = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMixtapedetailCover == null) {
        break missingId;
      }

      id = R.id.imageview_mixtapedetail_download;
      ImageView imageviewMixtapedetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMixtapedetailDownload == null) {
        break missingId;
      }

      id = R.id.imageview_mixtapedetail_more;
      ImageView imageviewMixtapedetailMore = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMixtapedetailMore == null) {
        break missingId;
      }

      id = R.id.layout_mixtapedetail_info;
      ConstraintLayout layoutMixtapedetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixtapedetailInfo == null) {
        break missingId;
      }

      // The result is assigned to an EpoxyRecyclerView variable, so the view under this id must be
      // of that class or a subclass. Otherwise the assignment fails with a ClassCastException
      // rather than the missing-view error.
      id = R.id.recyclerview_mixtapedetail_tracklist;
      EpoxyRecyclerView recyclerviewMixtapedetailTracklist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMixtapedetailTracklist == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetail_artist;
      TextView textviewMixtapedetailArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailArtist == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetail_collapsedartist;
      TextView textviewMixtapedetailCollapsedartist = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailCollapsedartist == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetail_collapsedtitle;
      TextView textviewMixtapedetailCollapsedtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailCollapsedtitle == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetail_info;
      TextView textviewMixtapedetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailInfo == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetail_title;
      TextView textviewMixtapedetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_mixtapedetail;
      MaterialToolbar toolbarMixtapedetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMixtapedetail == null) {
        break missingId;
      }

      // This throws ClassCastException if bind was given a root that is not a CoordinatorLayout,
      // which can only happen after every child lookup has succeeded.
      return new FragmentMixtapeDetailsBinding((CoordinatorLayout) rootView, appbarMixtapedetail,
          collapsingtoolbarMixtapedetail, fabMixtapedetailPlay, imageviewMixtapedetailAddtolibrary,
          imageviewMixtapedetailCover, imageviewMixtapedetailDownload, imageviewMixtapedetailMore,
          layoutMixtapedetailInfo, recyclerviewMixtapedetailTracklist, textviewMixtapedetailArtist,
          textviewMixtapedetailCollapsedartist, textviewMixtapedetailCollapsedtitle,
          textviewMixtapedetailInfo, textviewMixtapedetailTitle, toolbarMixtapedetail);
    }
    // The name has the form "package:type/entry", e.g.
    // "com.syveza.syveza_android_app:id/fab_mixtapedetail_play" when the play button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
