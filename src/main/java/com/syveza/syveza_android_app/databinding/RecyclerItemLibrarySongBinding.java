/*
 * Gives typed access to the views of the library song list item, following the same
 * inflate-then-bind path as the other item bindings. Either inflate overload inflates the song
 * item layout and passes its root to bind. bind looks up nine required children by id, in field
 * order, and builds the binding only if every lookup succeeds. If a lookup fails, it throws a
 * NullPointerException that names the missing id.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemLibrarySongBinding implements ViewBinding {
  /**
   * Root of the song item. bind casts to LinearLayout, so if the layout root becomes another type,
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutLocaltrackitemContainer;

  @NonNull
  public final ImageButton imagebuttonLibrarysongitemStop;

  @NonNull
  public final ImageView imageviewLibrarysongitemCover;

  @NonNull
  public final ImageView imageviewLibrarysongitemCovermask;

  @NonNull
  public final ImageView imageviewLibrarysongitemMenu;

  @NonNull
  public final ProgressBar progressbarLibrarysongitem;

  @NonNull
  public final LinearLayout recyclerItemLibraryTrackMetadataLayout;

  @NonNull
  public final TextView textviewLibrarysongitemArtist;

  @NonNull
  public final TextView textviewLibrarysongitemTitle;

  /**
   * Private so that a binding can only come from bind, which guarantees that no argument is null.
   */
  private RecyclerItemLibrarySongBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutLocaltrackitemContainer,
      @NonNull ImageButton imagebuttonLibrarysongitemStop,
      @NonNull ImageView imageviewLibrarysongitemCover,
      @NonNull ImageView imageviewLibrarysongitemCovermask,
      @NonNull ImageView imageviewLibrarysongitemMenu,
      @NonNull ProgressBar progressbarLibrarysongitem,
      @NonNull LinearLayout recyclerItemLibraryTrackMetadataLayout,
      @NonNull TextView textviewLibrarysongitemArtist,
      @NonNull TextView textviewLibrarysongitemTitle) {
    this.rootView = rootView;
    this.framelayoutLocaltrackitemContainer = framelayoutLocaltrackitemContainer;
    this.imagebuttonLibrarysongitemStop = imagebuttonLibrarysongitemStop;
    this.imageviewLibrarysongitemCover = imageviewLibrarysongitemCover;
    this.imageviewLibrarysongitemCovermask = imageviewLibrarysongitemCovermask;
    this.imageviewLibrarysongitemMenu = imageviewLibrarysongitemMenu;
    this.progressbarLibrarysongitem = progressbarLibrarysongitem;
    this.recyclerItemLibraryTrackMetadataLayout = recyclerItemLibraryTrackMetadataLayout;
    this.textviewLibrarysongitemArtist = textviewLibrarysongitemArtist;
    this.textviewLibrarysongitemTitle = textviewLibrarysongitemTitle;
  }

  /**
   * Returns the view given to bind itself, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root and nothing is
   * attached.
   */
  @NonNull
  public static RecyclerItemLibrarySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLibrarySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. Attaching is done separately so that
    // bind always receives that root and never the parent.
    View root = inflater.inflate(R.layout.recycler_item_library_song, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLibrarySongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before searching, so a break carries the failing id out of the
    // block. For example, if the lookup for R.id.progressbar_librarysongitem returns null, the
    // five earlier views were found and the message will name that progress bar.
    missingId: {
      id = R.id.framelayout_localtrackitem_container;
      FrameLayout framelayoutLocaltrackitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutLocaltrackitemContainer == null) {
        break missingId;
      }

      id = R.id.imagebutton_librarysongitem_stop;
      ImageButton imagebuttonLibrarysongitemStop = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonLibrarysongitemStop == null) {
        break missingId;
      }

      id = R.id.imageview_librarysongitem_cover;
      ImageView imageviewLibrarysongitemCover = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibrarysongitemCover == null) {
        break missingId;
      }

      id = R.id.imageview_librarysongitem_covermask;
      ImageView imageviewLibrarysongitemCovermask = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibrarysongitemCovermask == null) {
        break missingId;
      }

      id = R.id.imageview_librarysongitem_menu;
      ImageView imageviewLibrarysongitemMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibrarysongitemMenu == null) {
        break missingId;
      }

      id = R.id.progressbar_librarysongitem;
      ProgressBar progressbarLibrarysongitem = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLibrarysongitem == null) {
        break missingId;
      }

      id = R.id.recycler_item_library_track_metadata_layout;
      LinearLayout recyclerItemLibraryTrackMetadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemLibraryTrackMetadataLayout == null) {
        break missingId;
      }

      id = R.id.textview_librarysongitem_artist;
      TextView textviewLibrarysongitemArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewLibrarysongitemArtist == null) {
        break missingId;
      }

      id = R.id.textview_librarysongitem_title;
      TextView textviewLibrarysongitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLibrarysongitemTitle == null) {
        break missingId;
      }

      // All nine children were found. The arguments follow the constructor's parameter order,
      // which the compiler cannot check among views of the same type.
      return new RecyclerItemLibrarySongBinding((LinearLayout) rootView,
          framelayoutLocaltrackitemContainer, imagebuttonLibrarysongitemStop,
          imageviewLibrarysongitemCover, imageviewLibrarysongitemCovermask,
          imageviewLibrarysongitemMenu, progressbarLibrarysongitem,
          recyclerItemLibraryTrackMetadataLayout, textviewLibrarysongitemArtist,
          textviewLibrarysongitemTitle);
    }
    // Converts the id held at the break into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops a required id surfaces here as soon as the item is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
