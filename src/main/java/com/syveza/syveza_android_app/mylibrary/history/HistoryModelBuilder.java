/*
 * Chained setter contract for the Epoxy model of one song row in the listening history,
 * implemented by HistoryModel_. Besides Epoxy's id, layout and span options, it carries the row's
 * ListeningHistory entry, separate song fields and a licensed flag. It also takes click handling,
 * a callback and controller reference from EpoxyHistoryController, and lifecycle listeners typed
 * to HistoryModel.HistorySongViewHolder.
 */
package com.syveza.syveza_android_app.mylibrary.history;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.model.ListeningHistory;

import org.jetbrains.annotations.Nullable;

public interface HistoryModelBuilder {
  HistoryModelBuilder id(long id);

  HistoryModelBuilder id(long id1, long id2);

  HistoryModelBuilder id(CharSequence key);

  HistoryModelBuilder id(CharSequence key1, long id1);

  HistoryModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HistoryModelBuilder id(Number... ids);

  HistoryModelBuilder layout(@LayoutRes int layoutRes);

  HistoryModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The whole history entry is set separately from the song fields below. This contract does not
   * derive either one from the other.
   */
  HistoryModelBuilder historyObject(@Nullable ListeningHistory historyObject);

  /**
   * songId is a primitive int, so it cannot be left unset as null the way the string fields can.
   */
  HistoryModelBuilder songId(int songId);

  HistoryModelBuilder songTitle(@Nullable String songTitle);

  HistoryModelBuilder songDate(@Nullable String songDate);

  HistoryModelBuilder songCoverUrl(@Nullable String songCoverUrl);

  HistoryModelBuilder songArtist(@Nullable String songArtist);

  /**
   * licensed is a primitive boolean and always carries a value.
   */
  HistoryModelBuilder licensed(boolean licensed);

  HistoryModelBuilder clickListener(@Nullable OnModelClickListener<HistoryModel_, HistoryModel.HistorySongViewHolder> clickListener);

  HistoryModelBuilder clickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Both the callbacks object and, below, the controller itself accept null.
   */
  HistoryModelBuilder songAddedListener(
      @Nullable EpoxyHistoryController.ListeningHistoryClickCallbacks songAddedListener);

  HistoryModelBuilder adapter(@Nullable EpoxyHistoryController adapter);

  HistoryModelBuilder onBind(
      OnModelBoundListener<HistoryModel_, HistoryModel.HistorySongViewHolder> onModelBoundListener);

  HistoryModelBuilder onUnbind(
      OnModelUnboundListener<HistoryModel_, HistoryModel.HistorySongViewHolder> onModelUnboundListener);

  HistoryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryModel_, HistoryModel.HistorySongViewHolder> onModelVisibilityStateChangedListener);

  HistoryModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryModel_, HistoryModel.HistorySongViewHolder> onModelVisibilityChangedListener);
}
