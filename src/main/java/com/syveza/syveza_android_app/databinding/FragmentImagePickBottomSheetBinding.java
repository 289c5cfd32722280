/*
 * Inflates fragment_image_pick_bottom_sheet and keeps typed references to its gallery, camera and
 * cancel TextViews. Both inflate overloads end in bind. bind looks each view up by id under the
 * root and builds the binding only when all three are found; otherwise it throws, naming the first
 * missing id. The root is always inflated unattached and added to the parent by hand, so bind
 * always receives the layout's own root.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

/**
 * Binds fragment_image_pick_bottom_sheet, whose root is a LinearLayout holding the gallery, camera
 * and cancel rows.
 */
public final class FragmentImagePickBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewCamera;

  @NonNull
  public final TextView textviewCancel;

  @NonNull
  public final TextView textviewGallery;

  private FragmentImagePickBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewCamera, @NonNull TextView textviewCancel,
      @NonNull TextView textviewGallery) {
    this.rootView = rootView;
    this.textviewCamera = textviewCamera;
    this.textviewCancel = textviewCancel;
    this.textviewGallery = textviewGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePickBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePickBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false still applies the parent's layout params and returns the
    // layout's root. Attaching here would return the parent instead, which the cast in bind could
    // not take.
    View root = inflater.inflate(R.layout.fragment_image_pick_bottom_sheet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePickBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.textview_camera;
      TextView textviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (textviewCamera == null) {
        break missingId;
      }

      id = R.id.textview_cancel;
      TextView textviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancel == null) {
        break missingId;
      }

      id = R.id.textview_gallery;
      TextView textviewGallery = ViewBindings.findChildViewById(rootView, id);
      if (textviewGallery == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view passed to bind throws
      // ClassCastException.
      return new FragmentImagePickBottomSheetBinding((LinearLayout) rootView, textviewCamera,
          textviewCancel, textviewGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
