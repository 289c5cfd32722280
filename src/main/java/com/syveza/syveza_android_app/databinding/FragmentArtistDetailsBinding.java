/*
 * Binds the artist-details layout's views to typed fields so they can be reached without separate
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * fourteen child views by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Only when every lookup succeeds is the private constructor called,
 * so a built instance never holds a null field. All fields are final and set once, and the
 * instance keeps no other state.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syveza.syveza_android_app.R;

public final class FragmentArtistDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the view it is
   * given to CoordinatorLayout, so the layout's root element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarArtistdetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarArtistdetails;

  @NonNull
  public final RelativeLayout containerArtistdetailsHeader;

  @NonNull
  public final FloatingActionButton fabArtistdetailsFollow;

  @NonNull
  public final ImageView imageviewArtistdetailsAvatar;

  @NonNull
  public final ImageView imageviewVerified;

  @NonNull
  public final ProgressBar progressBarArtistDetail;

  @NonNull
  public final EpoxyRecyclerView recyclerArtistdetails;

  @NonNull
  public final TextView textviewArtistdetailCollapsedartist;

  @NonNull
  public final TextView textviewArtistdetailsArtistlocation;

  @NonNull
  public final TextView textviewArtistdetailsArtistname;

  @NonNull
  public final TextView textviewNoMusicDescription;

  @NonNull
  public final MaterialToolbar toolbarArtistdetails;

  @NonNull
  public final ViewSwitcher viewswitcherArtistdetails;

  /**
   * Private so that the only way to build an instance is through bind, which has already checked
   * every argument for null.
   */
  private FragmentArtistDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarArtistdetails,
      @NonNull CollapsingToolbarLayout collapsingtoolbarArtistdetails,
      @NonNull RelativeLayout containerArtistdetailsHeader,
      @NonNull FloatingActionButton fabArtistdetailsFollow,
      @NonNull ImageView imageviewArtistdetailsAvatar, @NonNull ImageView imageviewVerified,
      @NonNull ProgressBar progressBarArtistDetail,
      @NonNull EpoxyRecyclerView recyclerArtistdetails,
      @NonNull TextView textviewArtistdetailCollapsedartist,
      @NonNull TextView textviewArtistdetailsArtistlocation,
      @NonNull TextView textviewArtistdetailsArtistname,
      @NonNull TextView textviewNoMusicDescription, @NonNull MaterialToolbar toolbarArtistdetails,
      @NonNull ViewSwitcher viewswitcherArtistdetails) {
    this.rootView = rootView;
    this.appbarArtistdetails = appbarArtistdetails;
    this.collapsingtoolbarArtistdetails = collapsingtoolbarArtistdetails;
    this.containerArtistdetailsHeader = containerArtistdetailsHeader;
    this.fabArtistdetailsFollow = fabArtistdetailsFollow;
    this.imageviewArtistdetailsAvatar = imageviewArtistdetailsAvatar;
    this.imageviewVerified = imageviewVerified;
    this.progressBarArtistDetail = progressBarArtistDetail;
    this.recyclerArtistdetails = recyclerArtistdetails;
    this.textviewArtistdetailCollapsedartist = textviewArtistdetailCollapsedartist;
    this.textviewArtistdetailsArtistlocation = textviewArtistdetailsArtistlocation;
    this.textviewArtistdetailsArtistname = textviewArtistdetailsArtistname;
    this.textviewNoMusicDescription = textviewNoMusicDescription;
    this.toolbarArtistdetails = toolbarArtistdetails;
    this.viewswitcherArtistdetails = viewswitcherArtistdetails;
  }

  /**
   * Returns the view that was passed to bind, unchanged, as the binding's root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from
    // parent while still returning the layout's own root; with attach true the inflater would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_artist_details, parent, false);
    // The root is added by hand only when asked, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among rootView's children by id, so rootView should be the
   * layout's root, as inflate passes it.
   */
  @NonNull
  public static FragmentArtistDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Ids are checked in this fixed order and id always holds the one being checked, so if both
      // the app bar and the follow button were missing, only the app bar's id would be reported.
      id = R.id.appbar_artistdetails;
      AppBarLayout appbarArtistdetails = ViewBindings.findChildViewById(rootView, id);
      if (appbarArtistdetails == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbar_artistdetails;
      CollapsingToolbarLayout collapsingtoolbarArtistdetails = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarArtistdetails == null) {
        break missingId;
      }

      id = R.id.container_artistdetails_header;
      RelativeLayout containerArtistdetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerArtistdetailsHeader == null) {
        break missingId;
      }

      id = R.id.fab_artistdetails_follow;
      FloatingActionButton fabArtistdetailsFollow = ViewBindings.findChildViewById(rootView, id);
      if (fabArtistdetailsFollow == null) {
        break missingId;
      }

      id = R.id.imageview_artistdetails_avatar;
      ImageView imageviewArtistdetailsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArtistdetailsAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_verified;
      ImageView imageviewVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVerified == null) {
        break missingId;
      }

      id = R.id.progress_bar_artist_detail;
      ProgressBar progressBarArtistDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarArtistDetail == null) {
        break missingId;
      }

      id = R.id.recycler_artistdetails;
      EpoxyRecyclerView recyclerArtistdetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArtistdetails == null) {
        break missingId;
      }

      id = R.id.textview_artistdetail_collapsedartist;
      TextView textviewArtistdetailCollapsedartist = ViewBindings.findChildViewById(rootView, id);
      if (textviewArtistdetailCollapsedartist == null) {
        break missingId;
      }

      id = R.id.textview_artistdetails_artistlocation;
      TextView textviewArtistdetailsArtistlocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewArtistdetailsArtistlocation == null) {
        break missingId;
      }

      id = R.id.textview_artistdetails_artistname;
      TextView textviewArtistdetailsArtistname = ViewBindings.findChildViewById(rootView, id);
      if (textviewArtistdetailsArtistname == null) {
        break missingId;
      }

      id = R.id.textview_no_music_description;
      TextView textviewNoMusicDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoMusicDescription == null) {
        break missingId;
      }

      id = R.id.toolbar_artistdetails;
      MaterialToolbar toolbarArtistdetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArtistdetails == null) {
        break missingId;
      }

      id = R.id.viewswitcher_artistdetails;
      ViewSwitcher viewswitcherArtistdetails = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherArtistdetails == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentArtistDetailsBinding((CoordinatorLayout) rootView, appbarArtistdetails,
          collapsingtoolbarArtistdetails, containerArtistdetailsHeader, fabArtistdetailsFollow,
          imageviewArtistdetailsAvatar, imageviewVerified, progressBarArtistDetail,
          recyclerArtistdetails, textviewArtistdetailCollapsedartist,
          textviewArtistdetailsArtistlocation, textviewArtistdetailsArtistname,
          textviewNoMusicDescription, toolbarArtistdetails, viewswitcherArtistdetails);
    }
    // getResourceName turns the numeric id into its full name in package:id/entry form, so a
    // missing toolbar would appear under its toolbar_artistdetails entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout missing any required view fails here, at bind
    // time, rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
