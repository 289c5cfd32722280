/*
 * Gives typed access to the views of the video thumbnail list item: a card root, a frame
 * container, a shaped background image, a linear layout and two text views. inflate creates the
 * card and hands it to bind. bind resolves the five child views by ID in a fixed order and stops
 * at the first one that is missing. It also exposes the root card a second time as videoCard. Once
 * construction succeeds, every public field refers to a live view in the same inflated hierarchy.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemVideoThumbnailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as videoCard, so styling one styles the other.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout framelayoutVideothumbnailContainer;

  @NonNull
  public final ShapeableImageView imageviewVideothumbnailBackground;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textviewVideothumbnailTitle;

  @NonNull
  public final TextView textviewVideothumbnailViews;

  /**
   * Not looked up by ID. bind assigns it the root itself, so code that wants the card behind the
   * thumbnail can use this field or getRoot interchangeably.
   */
  @NonNull
  public final MaterialCardView videoCard;

  private RecyclerItemVideoThumbnailBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout framelayoutVideothumbnailContainer,
      @NonNull ShapeableImageView imageviewVideothumbnailBackground,
      @NonNull LinearLayout linearLayout, @NonNull TextView textviewVideothumbnailTitle,
      @NonNull TextView textviewVideothumbnailViews, @NonNull MaterialCardView videoCard) {
    this.rootView = rootView;
    this.framelayoutVideothumbnailContainer = framelayoutVideothumbnailContainer;
    this.imageviewVideothumbnailBackground = imageviewVideothumbnailBackground;
    this.linearLayout = linearLayout;
    this.textviewVideothumbnailTitle = textviewVideothumbnailTitle;
    this.textviewVideothumbnailViews = textviewVideothumbnailViews;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no LayoutParams from a container. An adapter that needs the
    // RecyclerView's params should call the three-argument overload with the parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so the returned View is always the inflated card. Attaching
    // happens by hand below and needs a non-null parent. A RecyclerView adapter typically passes
    // the parent with false, because the RecyclerView attaches items itself.
    View root = inflater.inflate(R.layout.recycler_item_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoThumbnailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: container, background, linearLayout, title, views count. id
    // tracks the current step. For example, if the title is missing, id equals
    // textview_videothumbnail_title at the break, and the views count is not checked.
    missingId: {
      id = R.id.framelayout_videothumbnail_container;
      FrameLayout framelayoutVideothumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutVideothumbnailContainer == null) {
        break missingId;
      }

      id = R.id.imageview_videothumbnail_background;
      ShapeableImageView imageviewVideothumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVideothumbnailBackground == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textview_videothumbnail_title;
      TextView textviewVideothumbnailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideothumbnailTitle == null) {
        break missingId;
      }

      id = R.id.textview_videothumbnail_views;
      TextView textviewVideothumbnailViews = ViewBindings.findChildViewById(rootView, id);
      if (textviewVideothumbnailViews == null) {
        break missingId;
      }

      // Reuses the root reference. The cast here and the one on the next statement both throw
      // ClassCastException if the layout root is not a MaterialCardView.
      MaterialCardView videoCard = (MaterialCardView) rootView;

      return new RecyclerItemVideoThumbnailBinding((MaterialCardView) rootView,
          framelayoutVideothumbnailContainer, imageviewVideothumbnailBackground, linearLayout,
          textviewVideothumbnailTitle, textviewVideothumbnailViews, videoCard);
    }
    // getResourceName returns the full package:type/entry name of the ID, so the message points to
    // the exact view. A NullPointerException is thrown rather than returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
