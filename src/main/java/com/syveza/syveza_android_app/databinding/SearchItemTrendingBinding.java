/*
 * Binds the trending search item, a card root with a single text view. inflate produces the card
 * and delegates to bind. bind confirms the text view exists and wraps it with the card, throwing
 * with the view's resource name if it does not.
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

public final class SearchItemTrendingBinding implements ViewBinding {
  /**
   * A MaterialCardView; getRoot returns it with that type, so callers can style the card without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textviewSearchitemTrending;

  private SearchItemTrendingBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textviewSearchitemTrending) {
    this.rootView = rootView;
    this.textviewSearchitemTrending = textviewSearchitemTrending;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so the inflated card is what bind receives. Attaching below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemTrendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so the error message can name it if the text view is missing.
    missingId: {
      id = R.id.textview_searchitem_trending;
      TextView textviewSearchitemTrending = ViewBindings.findChildViewById(rootView, id);
      if (textviewSearchitemTrending == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a MaterialCardView.
      return new SearchItemTrendingBinding((MaterialCardView) rootView, textviewSearchitemTrending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
