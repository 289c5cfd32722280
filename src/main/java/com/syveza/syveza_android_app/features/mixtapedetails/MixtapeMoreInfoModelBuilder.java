package com.syveza.syveza_android_app.features.mixtapedetails;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * A builder interface to generate {@link MixtapeMoreInfoModel} instances.
 */
public interface MixtapeMoreInfoModelBuilder {
  /**
   * @param id The default id for the model.
   */
  MixtapeMoreInfoModelBuilder id(long id);

  /**
   * @see com.airbnb.epoxy.EpoxyModel#id(long)
   */
  MixtapeMoreInfoModelBuilder id(long id1, long id2);

  /**
   * @param key The key is used to ensure unique ids as well as to determine if a model's id has
   *            changed.
   */
  MixtapeMoreInfoModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  /**
   * @param key The key is used to ensure unique ids as well as to determine if a model's id has
   *            changed.
   * @param id The default id for the model. The id is the second priority for ensuring uniqueness.
   */
  MixtapeMoreInfoModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

  /**
   * @param key The key is used to ensure unique ids as well as to determine if a model's id has
   *            changed.
   * @param otherKeys Other keys to use to ensure the id is unique compared to models within this
   *                  package. The same keys in a different order will produce a different id.
   * @see com.airbnb.epoxy.EpoxyModel#id(CharSequence, CharSequence...)
   * @see com.airbnb.epoxy.EpoxyModel#id(long)
   */
  MixtapeMoreInfoModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * @param ids A default id for the model. The ids are used together for the id, with the array
   *            order mattering. This is useful when using an int id from your database.
   * @see com.airbnb.epoxy.EpoxyModel#id(Number...)
   */
  MixtapeMoreInfoModelBuilder id(@androidx.annotation.Nullable Number... ids);

  /**
   * Replaces the model's default layout. The argument must be a layout resource id.
   */
  MixtapeMoreInfoModelBuilder layout(@LayoutRes int arg0);

  /**
   * The description is declared not-null, while the title setter below accepts null.
   */
  MixtapeMoreInfoModelBuilder mixtapeDescription(@NotNull String mixtapeDescription);

  MixtapeMoreInfoModelBuilder mixtapeTitle(@org.jetbrains.annotations.Nullable String mixtapeTitle);

  /**
   * Passing null clears the listener. Equality only checks whether a listener is set. Swapping one
   * non-null listener for another therefore does not make the model differ.
   */
  MixtapeMoreInfoModelBuilder onBind(
      OnModelBoundListener<MixtapeMoreInfoModel_, MixtapeMoreInfoModel.MixtapeMoreInfoViewHolder> arg0);

  MixtapeMoreInfoModelBuilder onUnbind(
      OnModelUnboundListener<MixtapeMoreInfoModel_, MixtapeMoreInfoModel.MixtapeMoreInfoViewHolder> arg0);

  /**
   * The listener receives the visible percentages and pixel sizes before the model's own handling
   * runs.
   */
  MixtapeMoreInfoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MixtapeMoreInfoModel_, MixtapeMoreInfoModel.MixtapeMoreInfoViewHolder> arg0);

  /**
   * The listener is called before the model's own visibility-state handling runs.
   */
  MixtapeMoreInfoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MixtapeMoreInfoModel_, MixtapeMoreInfoModel.MixtapeMoreInfoViewHolder> arg0);

  /**
   * Set a callback to determine the number of spans this model takes up. Overriding this can be an
   * easy way to make some items take up the full width in a grid view, while others take up only
   * one span.
   *
   * Note that overriding this may have negative effects for view recycling if this model is used
   * in other grids with different span counts.
   */
  MixtapeMoreInfoModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback arg0);
}
