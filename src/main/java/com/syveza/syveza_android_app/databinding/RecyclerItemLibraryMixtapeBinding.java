/*
 * Gives typed access to the views of the library mixtape list item, so callers can use them
 * without repeated id lookups. Both inflate overloads end in bind, and callers holding an already
 * inflated root can call bind directly. bind finds nine child views by id in a fixed order and
 * builds the instance through the private constructor, which is the only way an instance is made.
 * Every field is final and set once, so a binding always points at the one view tree it was bound
 * to.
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

public final class RecyclerItemLibraryMixtapeBinding implements ViewBinding {
  /**
   * Root of the item layout. bind casts the view it receives to LinearLayout, so the layout's root
   * must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutLibrarymixtapeitemContainer;

  @NonNull
  public final ImageButton imagebuttonLibrarymixtapeitemStop;

  @NonNull
  public final ImageView imageviewLibrarymixtapeitemCover;

  @NonNull
  public final ImageView imageviewLibrarymixtapeitemCovermask;

  @NonNull
  public final ImageView imageviewLibrarymixtapeitemMenu;

  @NonNull
  public final ProgressBar progressbarLibrarymixtapeitem;

  @NonNull
  public final LinearLayout recyclerItemLibraryMixtapeMetadataLayout;

  @NonNull
  public final TextView textviewLibrarymixtapeitemArtist;

  @NonNull
  public final TextView textviewLibrarymixtapeitemTitle;

  /**
   * Only bind calls this, and only after every argument was found non-null, so each public field
   * stays non-null for the life of the binding.
   */
  private RecyclerItemLibraryMixtapeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutLibrarymixtapeitemContainer,
      @NonNull ImageButton imagebuttonLibrarymixtapeitemStop,
      @NonNull ImageView imageviewLibrarymixtapeitemCover,
      @NonNull ImageView imageviewLibrarymixtapeitemCovermask,
      @NonNull ImageView imageviewLibrarymixtapeitemMenu,
      @NonNull ProgressBar progressbarLibrarymixtapeitem,
      @NonNull LinearLayout recyclerItemLibraryMixtapeMetadataLayout,
      @NonNull TextView textviewLibrarymixtapeitemArtist,
      @NonNull TextView textviewLibrarymixtapeitemTitle) {
    this.rootView = rootView;
    this.framelayoutLibrarymixtapeitemContainer = framelayoutLibrarymixtapeitemContainer;
    this.imagebuttonLibrarymixtapeitemStop = imagebuttonLibrarymixtapeitemStop;
    this.imageviewLibrarymixtapeitemCover = imageviewLibrarymixtapeitemCover;
    this.imageviewLibrarymixtapeitemCovermask = imageviewLibrarymixtapeitemCovermask;
    this.imageviewLibrarymixtapeitemMenu = imageviewLibrarymixtapeitemMenu;
    this.progressbarLibrarymixtapeitem = progressbarLibrarymixtapeitem;
    this.recyclerItemLibraryMixtapeMetadataLayout = recyclerItemLibraryMixtapeMetadataLayout;
    this.textviewLibrarymixtapeitemArtist = textviewLibrarymixtapeitemArtist;
    this.textviewLibrarymixtapeitemTitle = textviewLibrarymixtapeitemTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater builds no parent layout
   * params for the root, and the caller must add the root to a container itself.
   */
  @NonNull
  public static RecyclerItemLibraryMixtapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLibraryMixtapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent.
    // The parent is still used to build layout params for that root, and any attaching is done
    // below.
    View root = inflater.inflate(R.layout.recycler_item_library_mixtape, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Can still throw if the inflated layout lacks any of the nine required ids.
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLibraryMixtapeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and break leaves the
    // labeled block, id still holds the id of the view that failed. For example, if the container
    // and stop button are found but the cover is not, id equals
    // R.id.imageview_librarymixtapeitem_cover at the break.
    missingId: {
      id = R.id.framelayout_librarymixtapeitem_container;
      FrameLayout framelayoutLibrarymixtapeitemContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutLibrarymixtapeitemContainer == null) {
        break missingId;
      }

      id = R.id.imagebutton_librarymixtapeitem_stop;
      ImageButton imagebuttonLibrarymixtapeitemStop = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonLibrarymixtapeitemStop == null) {
        break missingId;
      }

      id = R.id.imageview_librarymixtapeitem_cover;
      ImageView imageviewLibrarymixtapeitemCover = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibrarymixtapeitemCover == null) {
        break missingId;
      }

      id = R.id.imageview_librarymixtapeitem_covermask;
      ImageView imageviewLibrarymixtapeitemCovermask = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibrarymixtapeitemCovermask == null) {
        break missingId;
      }

      id = R.id.imageview_librarymixtapeitem_menu;
      ImageView imageviewLibrarymixtapeitemMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLibrarymixtapeitemMenu == null) {
        break missingId;
      }

      id = R.id.progressbar_librarymixtapeitem;
      ProgressBar progressbarLibrarymixtapeitem = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLibrarymixtapeitem == null) {
        break missingId;
      }

      id = R.id.recycler_item_library_mixtape_metadata_layout;
      LinearLayout recyclerItemLibraryMixtapeMetadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemLibraryMixtapeMetadataLayout == null) {
        break missingId;
      }

      id = R.id.textview_librarymixtapeitem_artist;
      TextView textviewLibrarymixtapeitemArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewLibrarymixtapeitemArtist == null) {
        break missingId;
      }

      id = R.id.textview_librarymixtapeitem_title;
      TextView textviewLibrarymixtapeitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLibrarymixtapeitemTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Each local is passed in the constructor's
      // parameter order, so a mix-up between the three ImageViews would not be caught by the
      // compiler.
      return new RecyclerItemLibraryMixtapeBinding((LinearLayout) rootView,
          framelayoutLibrarymixtapeitemContainer, imagebuttonLibrarymixtapeitemStop,
          imageviewLibrarymixtapeitemCover, imageviewLibrarymixtapeitemCovermask,
          imageviewLibrarymixtapeitemMenu, progressbarLibrarymixtapeitem,
          recyclerItemLibraryMixtapeMetadataLayout, textviewLibrarymixtapeitemArtist,
          textviewLibrarymixtapeitemTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, removing or renaming one of these ids in the layout fails when the
    // item is bound, not later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
