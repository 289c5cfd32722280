/*
 * Gives typed access to the six text views of the mixtape stats card, whose root is a
 * MaterialCardView. Both inflate overloads inflate the stats layout and pass its root to bind.
 * bind finds each view by id in the order downloads, downloads title, streams, streams title,
 * views, views title, and constructs the binding only when all six are present. Otherwise it
 * throws a NullPointerException naming the first id not found.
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

public final class RecyclerItemMixtapeStatsBinding implements ViewBinding {
  /**
   * The card itself. bind casts the received root to MaterialCardView, so the layout must keep
   * that root type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textviewMixtapeinfoDownloads;

  @NonNull
  public final TextView textviewMixtapeinfoDownloadstitle;

  @NonNull
  public final TextView textviewMixtapeinfoStreams;

  @NonNull
  public final TextView textviewMixtapeinfoStreamstitle;

  @NonNull
  public final TextView textviewMixtapeinfoViews;

  @NonNull
  public final TextView textviewMixtapeinfoViewstitle;

  /**
   * Private, so only bind can call it, and it receives six views that bind has already checked for
   * null.
   */
  private RecyclerItemMixtapeStatsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textviewMixtapeinfoDownloads,
      @NonNull TextView textviewMixtapeinfoDownloadstitle,
      @NonNull TextView textviewMixtapeinfoStreams,
      @NonNull TextView textviewMixtapeinfoStreamstitle,
      @NonNull TextView textviewMixtapeinfoViews,
      @NonNull TextView textviewMixtapeinfoViewstitle) {
    this.rootView = rootView;
    this.textviewMixtapeinfoDownloads = textviewMixtapeinfoDownloads;
    this.textviewMixtapeinfoDownloadstitle = textviewMixtapeinfoDownloadstitle;
    this.textviewMixtapeinfoStreams = textviewMixtapeinfoStreams;
    this.textviewMixtapeinfoStreamstitle = textviewMixtapeinfoStreamstitle;
    this.textviewMixtapeinfoViews = textviewMixtapeinfoViews;
    this.textviewMixtapeinfoViewstitle = textviewMixtapeinfoViewstitle;
  }

  /**
   * Returns the card passed to bind, typed so callers can use MaterialCardView methods without a
   * cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card gets no parent layout params and the caller must attach
   * it.
   */
  @NonNull
  public static RecyclerItemMixtapeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMixtapeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the card as the returned view. Attaching happens separately below, so
    // bind always sees the card rather than the parent.
    View root = inflater.inflate(R.layout.recycler_item_mixtape_stats, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMixtapeStatsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the lookup in progress, so a break hands the failing id to the message below. For
    // example, if the downloads and downloads title views exist but
    // R.id.textview_mixtapeinfo_streams does not, id holds that streams id when the block exits.
    missingId: {
      id = R.id.textview_mixtapeinfo_downloads;
      TextView textviewMixtapeinfoDownloads = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapeinfoDownloads == null) {
        break missingId;
      }

      id = R.id.textview_mixtapeinfo_downloadstitle;
      TextView textviewMixtapeinfoDownloadstitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapeinfoDownloadstitle == null) {
        break missingId;
      }

      id = R.id.textview_mixtapeinfo_streams;
      TextView textviewMixtapeinfoStreams = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapeinfoStreams == null) {
        break missingId;
      }

      id = R.id.textview_mixtapeinfo_streamstitle;
      TextView textviewMixtapeinfoStreamstitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapeinfoStreamstitle == null) {
        break missingId;
      }

      id = R.id.textview_mixtapeinfo_views;
      TextView textviewMixtapeinfoViews = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapeinfoViews == null) {
        break missingId;
      }

      id = R.id.textview_mixtapeinfo_viewstitle;
      TextView textviewMixtapeinfoViewstitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMixtapeinfoViewstitle == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The six TextViews share a type, so the
      // constructor's parameter order alone decides which field gets which view.
      return new RecyclerItemMixtapeStatsBinding((MaterialCardView) rootView,
          textviewMixtapeinfoDownloads, textviewMixtapeinfoDownloadstitle,
          textviewMixtapeinfoStreams, textviewMixtapeinfoStreamstitle, textviewMixtapeinfoViews,
          textviewMixtapeinfoViewstitle);
    }
    // Turns the numeric id into its package:type/entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing stats view as soon as the card is bound, not when its text is later set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
