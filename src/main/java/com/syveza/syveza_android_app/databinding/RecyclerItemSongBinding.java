/*
 * Holds direct references to the views of the song list item, a MaterialCardView root with two
 * images and three text views, so callers can fill a row without repeating id lookups. Both
 * inflate overloads create the layout and pass its root to bind, which finds each child by id and
 * builds the instance. bind can also be called on its own for a view that was inflated elsewhere.
 * If any child is not found, binding stops with an exception that names that view.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemSongBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which returns it typed as a card rather than a
   * plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagebuttonRecycleritemsongMenu;

  @NonNull
  public final ImageView imageviewRecycleritemsong;

  @NonNull
  public final TextView textviewRecycleritemsongDuration;

  @NonNull
  public final TextView textviewRecycleritemsongPrimarytext;

  @NonNull
  public final TextView textviewRecycleritemsongSecondarytext;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument was
   * found.
   */
  private RecyclerItemSongBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagebuttonRecycleritemsongMenu,
      @NonNull ImageView imageviewRecycleritemsong,
      @NonNull TextView textviewRecycleritemsongDuration,
      @NonNull TextView textviewRecycleritemsongPrimarytext,
      @NonNull TextView textviewRecycleritemsongSecondarytext) {
    this.rootView = rootView;
    this.imagebuttonRecycleritemsongMenu = imagebuttonRecycleritemsongMenu;
    this.imageviewRecycleritemsong = imageviewRecycleritemsong;
    this.textviewRecycleritemsongDuration = textviewRecycleritemsongDuration;
    this.textviewRecycleritemsongPrimarytext = textviewRecycleritemsongPrimarytext;
    this.textviewRecycleritemsongSecondarytext = textviewRecycleritemsongSecondarytext;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params, and attaching is
    // done separately below. That means parent must be non-null whenever attachToParent is true,
    // or addView fails.
    View root = inflater.inflate(R.layout.recycler_item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSongBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first
    // missing view. For example, if both images are found but the duration text is not, id holds
    // R.id.textview_recycleritemsong_duration and the last two lookups are skipped.
    missingId: {
      id = R.id.imagebutton_recycleritemsong_menu;
      ImageView imagebuttonRecycleritemsongMenu = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonRecycleritemsongMenu == null) {
        break missingId;
      }

      id = R.id.imageview_recycleritemsong;
      ImageView imageviewRecycleritemsong = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRecycleritemsong == null) {
        break missingId;
      }

      id = R.id.textview_recycleritemsong_duration;
      TextView textviewRecycleritemsongDuration = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemsongDuration == null) {
        break missingId;
      }

      id = R.id.textview_recycleritemsong_primarytext;
      TextView textviewRecycleritemsongPrimarytext = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemsongPrimarytext == null) {
        break missingId;
      }

      id = R.id.textview_recycleritemsong_secondarytext;
      TextView textviewRecycleritemsongSecondarytext = ViewBindings.findChildViewById(rootView, id);
      if (textviewRecycleritemsongSecondarytext == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // given root is not a MaterialCardView.
      return new RecyclerItemSongBinding((MaterialCardView) rootView,
          imagebuttonRecycleritemsongMenu, imageviewRecycleritemsong,
          textviewRecycleritemsongDuration, textviewRecycleritemsongPrimarytext,
          textviewRecycleritemsongSecondarytext);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
