/*
 * Gives typed access to the views of the artist event item layout, either by inflating that layout
 * or by wrapping a view tree that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id. If a child is missing, bind throws a NullPointerException
 * that names the first id it could not find. The root must be a MaterialCardView, and that same
 * card is returned by getRoot and also exposed as layoutEvent. An instance holds only these final
 * references and no other state.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.artist.CalendarIconView;

public final class LayoutArtistEventItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CalendarIconView calendariconArtistdetails;

  /**
   * This is the same object as rootView, because bind assigns the root card here instead of
   * searching for it among the children.
   */
  @NonNull
  public final MaterialCardView layoutEvent;

  @NonNull
  public final TextView textviewArtistdetailsEventname;

  @NonNull
  public final TextView textviewArtistdetailsLocation;

  private LayoutArtistEventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CalendarIconView calendariconArtistdetails,
      @NonNull MaterialCardView layoutEvent,
      @NonNull TextView textviewArtistdetailsEventname,
      @NonNull TextView textviewArtistdetailsLocation) {
    this.rootView = rootView;
    this.calendariconArtistdetails = calendariconArtistdetails;
    this.layoutEvent = layoutEvent;
    this.textviewArtistdetailsEventname = textviewArtistdetailsEventname;
    this.textviewArtistdetailsLocation = textviewArtistdetailsLocation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArtistEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArtistEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while false holds back the
    // attach until the explicit addView below. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_artist_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArtistEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The checks run in a fixed order, so when several ids are absent only the first is reported.
    // For example, if the calendar icon and the location text are both missing, the error names
    // the calendar icon.
    missingId: {
      id = R.id.calendaricon_artistdetails;
      CalendarIconView calendariconArtistdetails = ViewBindings.findChildViewById(rootView, id);
      if (calendariconArtistdetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView. No
      // lookup is needed here because the card is the root itself.
      MaterialCardView layoutEvent = (MaterialCardView) rootView;

      id = R.id.textview_artistdetails_eventname;
      TextView textviewArtistdetailsEventname = ViewBindings.findChildViewById(rootView, id);
      if (textviewArtistdetailsEventname == null) {
        break missingId;
      }

      id = R.id.textview_artistdetails_location;
      TextView textviewArtistdetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewArtistdetailsLocation == null) {
        break missingId;
      }

      return new LayoutArtistEventItemBinding((MaterialCardView) rootView,
          calendariconArtistdetails, layoutEvent, textviewArtistdetailsEventname,
          textviewArtistdetailsLocation);
    }
    // This line is reached only through a break, so id still holds the id of the lookup that
    // failed. It is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
