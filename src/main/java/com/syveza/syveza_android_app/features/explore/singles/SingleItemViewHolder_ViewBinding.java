/*
 * Attaches a list row's title, artist and cover views to a SingleItemViewHolder's fields, throwing
 * IllegalStateException if any id is absent from the row view, and unbind nulls them again.
 */
package com.syveza.syveza_android_app.features.explore.singles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviria.syveza.R;

public final class SingleItemViewHolder_ViewBinding implements Unbinder {
  private SingleItemViewHolder target;

  @UiThread
  public SingleItemViewHolder_ViewBinding(SingleItemViewHolder target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the view is missing or of another
    // type.
    target.singleTitleText = Utils.findRequiredViewAsType(source, R.id.textview_recycleritem_primarytext, "field 'singleTitleText'", TextView.class);
    target.singleArtistText = Utils.findRequiredViewAsType(source, R.id.textview_recycleritem_secondarytext, "field 'singleArtistText'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.imageview_recycleritem, "field 'coverImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingleItemViewHolder target = this.target;
    // A second unbind has nothing left to release, so it fails loudly instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleTitleText = null;
    target.singleArtistText = null;
    target.coverImage = null;
  }
}
