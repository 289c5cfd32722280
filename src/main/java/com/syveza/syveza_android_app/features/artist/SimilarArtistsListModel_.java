/*
 * Concrete list model that keeps the similar artists, the mixtape click handler and the span on
 * its parent SimilarArtistsListModel, and adds listener storage, equality rules and lifecycle
 * hooks on top. Each data and listener setter calls onMutation before writing, then returns this
 * so the builder interface can chain. After the model is added to an EpoxyController, it is
 * checked before and after binding, so state changed after adding is reported with the given
 * message. equals and hashCode decide whether the controller sees the model as changed, and both
 * look at the listeners only as set or unset.
 */
package com.syveza.syveza_android_app.features.artist;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syveza.syveza_android_app.model.mixtapes.Artist;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public class SimilarArtistsListModel_ extends SimilarArtistsListModel
    implements GeneratedModel<SimilarArtistsListModel.Holder>, SimilarArtistsListModelBuilder {
  /**
   * These listener slots stay null until the matching builder call sets them, and they enter
   * equals and hashCode only as present or absent.
   */
  private OnModelBoundListener<SimilarArtistsListModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SimilarArtistsListModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SimilarArtistsListModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SimilarArtistsListModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The parent addTo runs first, then addWithDebugValidation adds the model through the
    // debug-validation path that the validateStateHasNotChangedSinceAdded checks in the bind hooks
    // pair with.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SimilarArtistsListModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SimilarArtistsListModel_ that = (SimilarArtistsListModel_) o;
    // Listeners are compared only by presence. Two models with different non-null bound listeners
    // are equal here, so swapping one lambda for another does not mark the model as changed.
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
    // The click handler is compared with its own equals, and the check is null-safe because null
    // matches only null.
    if (getMixtapeItemClickHandler() != null ? !getMixtapeItemClickHandler().equals(that.getMixtapeItemClickHandler()) : that.getMixtapeItemClickHandler() != null) {
      return false;
    }
    // The list is compared through List.equals, so a fresh list holding equal Artist entries in
    // the same order counts as unchanged.
    if (getSimilarArtists() != null ? !getSimilarArtists().equals(that.getSimilarArtists()) : that.getSimilarArtists() != null) {
      return false;
    }
    if (getSpan() != that.getSpan()) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return com.syveza.syveza_android_app.R.layout.recycler_item_similar_artists;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by having each listener add 1 when set and 0 when null. Example: with parent
    // hash h and only the bound listener set, this step gives 31*h+1, and the next three steps
    // multiply by 31 and add 0. So any non-null bound listener yields the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMixtapeItemClickHandler() != null ? getMixtapeItemClickHandler().hashCode() : 0);
    result = 31 * result + (getSimilarArtists() != null ? getSimilarArtists().hashCode() : 0);
    result = 31 * result + getSpan();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the artists and the span, leaving out the click handler and the listeners.
    return "SimilarArtistsListModel_{"
        + "similarArtists=" + getSimilarArtists()
        + ", span=" + getSpan()
        + "}"
        + super.toString();
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // The bound listener runs before the state check, so a listener that changes the model while
    // it is being bound is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Holder object, int position) {
    // Runs before binding, so any setter called between adding the model to the controller and
    // binding it trips this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SimilarArtistsListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SimilarArtistsListModel_ mixtapeItemClickHandler(
      @Nullable Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler) {
    onMutation();
    super.setMixtapeItemClickHandler(mixtapeItemClickHandler);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ onBind(
      OnModelBoundListener<SimilarArtistsListModel_, Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public SimilarArtistsListModel_ onUnbind(
      OnModelUnboundListener<SimilarArtistsListModel_, Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public SimilarArtistsListModel_ reset() {
    // Returns every field that this class and its setters own to null, or 0 for span, before the
    // parent reset runs. This way a reused instance carries no handler, list or listener from
    // earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMixtapeItemClickHandler(null);
    super.setSimilarArtists(null);
    super.setSpan(0);
    super.reset();
    return this;
  }

  @Override
  public SimilarArtistsListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimilarArtistsListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ similarArtists(@Nullable List<? extends Artist> similarArtists) {
    onMutation();
    super.setSimilarArtists(similarArtists);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ span(int span) {
    onMutation();
    super.setSpan(span);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent unbind runs first, then the unbind listener. The visibility hooks below use the
    // opposite order and call the listener before the parent.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Nullable
  public Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler() {
    // This getter has no get prefix and reads the parent's stored handler directly, and
    // similarArtists and span below follow the same pattern.
    return super.getMixtapeItemClickHandler();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth,
      Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Nullable
  public List<? extends Artist> similarArtists() {
    return super.getSimilarArtists();
  }

  public int span() {
    return super.getSpan();
  }

  @Override
  public SimilarArtistsListModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimilarArtistsListModel_, Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SimilarArtistsListModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimilarArtistsListModel_, Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * The id overloads, layout, show, hide and spanSizeOverride pass straight to the parent and only
   * narrow the return type, and this class calls no onMutation in them.
   */
  @Override
  public SimilarArtistsListModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SimilarArtistsListModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
