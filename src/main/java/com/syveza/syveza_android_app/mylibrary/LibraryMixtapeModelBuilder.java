/*
 * Declares the chainable setters that configure a mixtape row in the library list. These cover
 * ids, layout, lifecycle and visibility listeners, span size, the mixtape with its artist, title
 * and cover url, a download-progress flag, and three click listeners. Every method returns the
 * builder, so a single expression can set up a whole row, and the listener signatures are typed to
 * LibraryMixtapeModel_ and its LibraryMixtapeViewHolder.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import org.jetbrains.annotations.Nullable;

public interface LibraryMixtapeModelBuilder {

  /**
   * The id overloads let a row be keyed by one or two longs, one or more char sequences, a char
   * sequence with a long, or a list of numbers. The same mixtape should keep the same key across
   * rebuilds so the list diff can match its row.
   */
  LibraryMixtapeModelBuilder id(long id);

  LibraryMixtapeModelBuilder id(long id, long id2);

  LibraryMixtapeModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  LibraryMixtapeModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  LibraryMixtapeModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  LibraryMixtapeModelBuilder id(@androidx.annotation.Nullable Number... arg0);

  LibraryMixtapeModelBuilder layout(@LayoutRes int arg0);

  LibraryMixtapeModelBuilder onBind(OnModelBoundListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> arg0);

  LibraryMixtapeModelBuilder onUnbind(OnModelUnboundListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> arg0);

  LibraryMixtapeModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> arg0);

  LibraryMixtapeModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> arg0);

  LibraryMixtapeModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback arg0);

  LibraryMixtapeModelBuilder mixtape(@Nullable Mixtape mixtape);

  LibraryMixtapeModelBuilder showDownloadProgress(boolean showDownloadProgress);

  LibraryMixtapeModelBuilder mixtapeArtist(@Nullable String mixtapeArtist);

  LibraryMixtapeModelBuilder mixtapeTitle(@Nullable String mixtapeTitle);

  LibraryMixtapeModelBuilder mixtapeCoverUrl(@Nullable String mixtapeCoverUrl);

  /**
   * Each click listener comes in two forms: an OnModelClickListener, which receives the model and
   * its holder with the click, or a plain View.OnClickListener. Both forms accept null.
   */
  LibraryMixtapeModelBuilder clickListener(
      @Nullable OnModelClickListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> clickListener);

  LibraryMixtapeModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  LibraryMixtapeModelBuilder menuClickListener(
      @Nullable OnModelClickListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> menuClickListener);

  LibraryMixtapeModelBuilder menuClickListener(
      @Nullable View.OnClickListener menuClickListener);

  LibraryMixtapeModelBuilder stopDownloadClickListener(
      @Nullable OnModelClickListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> stopDownloadClickListener);

  LibraryMixtapeModelBuilder stopDownloadClickListener(
      @Nullable View.OnClickListener stopDownloadClickListener);
}
