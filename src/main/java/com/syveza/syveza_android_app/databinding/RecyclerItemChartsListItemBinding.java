/*
 * Binds a charts list row with six named children under a ConstraintLayout root: a cover frame, a
 * cover image, a metadata layout, and position, subtitle and title text views. The inflate
 * overloads inflate the row without attaching and hand it to bind. bind resolves each child by id
 * in that fixed order inside a labeled block. The first lookup that returns null ends the search,
 * and the shared exit turns the stored id into a resource name for the NullPointerException. A
 * binding is returned only when all six lookups succeed, so every public field is non-null
 * afterwards.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemChartsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chartsListItemCoverFrame;

  @NonNull
  public final ImageView chartsListItemCoverImageView;

  @NonNull
  public final LinearLayout chartsListItemMetadataLayout;

  @NonNull
  public final TextView chartsListItemPositionTextView;

  @NonNull
  public final TextView chartsListItemSubtitleTextView;

  @NonNull
  public final TextView chartsListItemTitleTextView;

  private RecyclerItemChartsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chartsListItemCoverFrame,
      @NonNull ImageView chartsListItemCoverImageView,
      @NonNull LinearLayout chartsListItemMetadataLayout,
      @NonNull TextView chartsListItemPositionTextView,
      @NonNull TextView chartsListItemSubtitleTextView,
      @NonNull TextView chartsListItemTitleTextView) {
    this.rootView = rootView;
    this.chartsListItemCoverFrame = chartsListItemCoverFrame;
    this.chartsListItemCoverImageView = chartsListItemCoverImageView;
    this.chartsListItemMetadataLayout = chartsListItemMetadataLayout;
    this.chartsListItemPositionTextView = chartsListItemPositionTextView;
    this.chartsListItemSubtitleTextView = chartsListItemSubtitleTextView;
    this.chartsListItemTitleTextView = chartsListItemTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemChartsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemChartsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches. addView below does
    // it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_charts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemChartsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If both the cover image and the title view are missing,
    // the message names the cover image id, because that lookup runs first and breaks before the
    // title is tried.
    missingId: {
      id = R.id.charts_list_item_cover_frame;
      FrameLayout chartsListItemCoverFrame = ViewBindings.findChildViewById(rootView, id);
      if (chartsListItemCoverFrame == null) {
        break missingId;
      }

      id = R.id.charts_list_item_cover_image_view;
      ImageView chartsListItemCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (chartsListItemCoverImageView == null) {
        break missingId;
      }

      id = R.id.charts_list_item_metadata_layout;
      LinearLayout chartsListItemMetadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartsListItemMetadataLayout == null) {
        break missingId;
      }

      id = R.id.charts_list_item_position_text_view;
      TextView chartsListItemPositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartsListItemPositionTextView == null) {
        break missingId;
      }

      id = R.id.charts_list_item_subtitle_text_view;
      TextView chartsListItemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartsListItemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.charts_list_item_title_text_view;
      TextView chartsListItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartsListItemTitleTextView == null) {
        break missingId;
      }

      // All six children were found. The root cast expects a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new RecyclerItemChartsListItemBinding((ConstraintLayout) rootView,
          chartsListItemCoverFrame, chartsListItemCoverImageView, chartsListItemMetadataLayout,
          chartsListItemPositionTextView, chartsListItemSubtitleTextView,
          chartsListItemTitleTextView);
    }
    // Only breaks reach this line, so id names the one child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
