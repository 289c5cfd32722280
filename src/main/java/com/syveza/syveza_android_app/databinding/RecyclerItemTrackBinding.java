/*
 * Gives typed access to the views of a track row: a LinearLayout root with two images, three text
 * views and a nested LinearLayout. Creation goes through inflate into bind, which checks six ids
 * in a fixed order and stops at the first one not found. Each failing call therefore reports
 * exactly one missing view, even if several are absent. On success it returns an instance holding
 * all six children plus the root.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemTrackBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot(); it is a separate object from trackMetadataLayout even
   * though both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewMixtapedetailTrackmenu;

  @NonNull
  public final ImageView imageviewMixtapedetailVideoicon;

  @NonNull
  public final TextView textviewMixtapedetailTracktitle;

  @NonNull
  public final TextView textviewMixtapedetailsTrackartist;

  @NonNull
  public final TextView textviewMixtapedetailsTrackindex;

  @NonNull
  public final LinearLayout trackMetadataLayout;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private RecyclerItemTrackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewMixtapedetailTrackmenu,
      @NonNull ImageView imageviewMixtapedetailVideoicon,
      @NonNull TextView textviewMixtapedetailTracktitle,
      @NonNull TextView textviewMixtapedetailsTrackartist,
      @NonNull TextView textviewMixtapedetailsTrackindex,
      @NonNull LinearLayout trackMetadataLayout) {
    this.rootView = rootView;
    this.imageviewMixtapedetailTrackmenu = imageviewMixtapedetailTrackmenu;
    this.imageviewMixtapedetailVideoicon = imageviewMixtapedetailVideoicon;
    this.textviewMixtapedetailTracktitle = textviewMixtapedetailTracktitle;
    this.textviewMixtapedetailsTrackartist = textviewMixtapedetailsTrackartist;
    this.textviewMixtapedetailsTrackindex = textviewMixtapedetailsTrackindex;
    this.trackMetadataLayout = trackMetadataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; adding to it happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.recycler_item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTrackBinding bind(@NonNull View rootView) {
    int id;
    // If both images and the title are found but the artist text is not, the break leaves id as
    // R.id.textview_mixtapedetails_trackartist. The index text and metadata layout are then never
    // searched.
    missingId: {
      id = R.id.imageview_mixtapedetail_trackmenu;
      ImageView imageviewMixtapedetailTrackmenu = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMixtapedetailTrackmenu == null) {
        break missingId;
      }

      id = R.id.imageview_mixtapedetail_videoicon;
      ImageView imageviewMixtapedetailVideoicon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMixtapedetailVideoicon == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetail_tracktitle;
      TextView textviewMixtapedetailTracktitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailTracktitle == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetails_trackartist;
      TextView textviewMixtapedetailsTrackartist = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailsTrackartist == null) {
        break missingId;
      }

      id = R.id.textview_mixtapedetails_trackindex;
      TextView textviewMixtapedetailsTrackindex = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapedetailsTrackindex == null) {
        break missingId;
      }

      id = R.id.track_metadata_layout;
      // findChildViewById is generic, so the result is cast at this assignment. A view with this
      // id that is not a LinearLayout throws ClassCastException rather than reaching the null
      // check.
      LinearLayout trackMetadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackMetadataLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root cast fails if the layout's root is
      // not a LinearLayout.
      return new RecyclerItemTrackBinding((LinearLayout) rootView, imageviewMixtapedetailTrackmenu,
          imageviewMixtapedetailVideoicon, textviewMixtapedetailTracktitle,
          textviewMixtapedetailsTrackartist, textviewMixtapedetailsTrackindex, trackMetadataLayout);
    }
    // Builds a readable package:type/entry name from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
