/*
 * Concrete Epoxy list model for a banner ad row, adding chained setters, four optional listeners
 * and state checks to BannerAdModel. The ad unit, keyword and listener setters call onMutation()
 * and return this, so a model is configured in one chain and then handed to addTo(). Binding runs
 * handlePreBind, the base bind, then handlePostBind, and both hooks check that the model has not
 * changed since it was added. equals and hashCode compare the ad unit ID and keywords by value but
 * listeners only by presence, which decides whether Epoxy treats two builds of the row as the
 * same.
 */
package com.syveza.syveza_android_app.features.ads;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.R;

import org.jetbrains.annotations.NotNull;

public class BannerAdModel_ extends BannerAdModel implements GeneratedModel<BannerAdModel.BannerAdViewHolder>, BannerAdModelBuilder {
  /**
   * Optional callback run after each bind; null means none, and only whether it is set counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The two visibility listeners are invoked before the base class's own visibility handling.
   */
  private OnModelVisibilityStateChangedListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public BannerAdModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller first, then addWithDebugValidation records the model's state so the
    // validate calls in handlePreBind and handlePostBind can detect later edits.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BannerAdModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BannerAdModel_ that = (BannerAdModel_) o;
    // Listeners count only by being set or not: two models whose onBind lambdas differ but are
    // both set still compare equal, so replacing a listener alone does not mark the row as
    // changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-tolerant comparison: two null IDs match, one null and one non-null do not.
    if (getAdUnitId() != null ? !getAdUnitId().equals(that.getAdUnitId()) : that.getAdUnitId() != null) {
      return false;
    }
    if (getUserDataKeywords() != null ? !getUserDataKeywords().equals(that.getUserDataKeywords()) : that.getUserDataKeywords() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.recycler_item_banner_ad;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1 and an unset one 0 at each step, so with base hash h
    // and onBind set, the result after this line is 31*h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAdUnitId() != null ? getAdUnitId().hashCode() : 0);
    result = 31 * result + (getUserDataKeywords() != null ? getUserDataKeywords().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The ad unit ID and keywords come first, followed by the base class's text.
    return "BannerAdModel_{"
        + "adUnitId=" + getAdUnitId()
        + ", userDataKeywords=" + getUserDataKeywords()
        + "}"
        + super.toString();
  }

  @Override
  public BannerAdModel_ adUnitId(@NotNull String adUnitId) {
    // Reports the change before storing the value so Epoxy can object to edits made after the
    // model was added.
    onMutation();
    super.setAdUnitId(adUnitId);
    return this;
  }

  /**
   * The ad unit ID to request a banner ad with
   */
  @NotNull
  public String adUnitId() {
    return super.getAdUnitId();
  }

  @Override
  protected BannerAdModel.BannerAdViewHolder createNewHolder() {
    // Returns a fresh holder on each call; Epoxy keeps the row's views in it.
    return new BannerAdViewHolder();
  }

  @Override
  public void handlePostBind(final BannerAdModel.BannerAdViewHolder object, int position) {
    // The bound listener runs before the check, so a listener that edits the model is caught by
    // the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BannerAdModel.BannerAdViewHolder object, final int position) {
    // Catches edits made between addTo() and the start of binding; the position is passed along
    // for the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BannerAdModel_ hide() {
    // hide, show, layout, spanSizeOverride and the id overloads only delegate to the base class
    // and return this typed as BannerAdModel_, so chains keep this type.
    super.hide();
    return this;
  }

  @Override
  public BannerAdModel_ onBind(
      OnModelBoundListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerAdModel_ onUnbind(
      OnModelUnboundListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerAdModel_ reset() {
    // Clears all four listeners and resets both strings before the base reset, so a reused model
    // keeps none of its earlier configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAdUnitId("");
    super.setUserDataKeywords("");
    super.reset();
    return this;
  }

  @Override
  public BannerAdModel_ userDataKeywords(@NotNull String userDataKeywords) {
    onMutation();
    super.setUserDataKeywords(userDataKeywords);
    return this;
  }

  @NotNull
  public String userDataKeywords() {
    return super.getUserDataKeywords();
  }

  @Override
  public BannerAdModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public BannerAdModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerAdModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(BannerAdModel.BannerAdViewHolder object) {
    // Base unbind finishes before the unbound listener is told, so the listener runs last.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BannerAdModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerAdModel.BannerAdViewHolder object) {
    // Listener first, then the base class receives the same four measurements and the holder.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BannerAdModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerAdModel_, BannerAdModel.BannerAdViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerAdModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerAdModel.BannerAdViewHolder object) {
    // Same order as onVisibilityChanged: listener first, then the base class.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BannerAdModel_ id(long id) {
    // Sets the identity through the base class and returns this; Epoxy uses the id to match rows
    // across rebuilds.
    super.id(id);
    return this;
  }

  @Override
  public BannerAdModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerAdModel_ id(long id, long secondaryId) {
    super.id(id, secondaryId);
    return this;
  }

  @Override
  public BannerAdModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerAdModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public BannerAdModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyValuePairs) {
    super.id(key, otherKeyValuePairs);
    return this;
  }
}
