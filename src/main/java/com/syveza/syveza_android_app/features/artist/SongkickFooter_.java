/*
 * Epoxy model for the Songkick footer row that adds four optional callbacks (bound, unbound,
 * visibility state, visibility change) on top of SongkickFooter and returns itself from every
 * builder setter, so calls chain with the concrete type. Callers set listeners and ids, then add
 * the model to an EpoxyController. Epoxy then creates a SongKickViewHolder, inflates
 * R.layout.songkick_footer by default, and passes bind, unbind and visibility events here, where
 * each stored listener runs only when it is non-null. Listener setters call onMutation before
 * writing, and both bind hooks check that the model's state has not changed since it was added.
 */
package com.syveza.syveza_android_app.features.artist;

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

/**
 * Generated file. Do not modify! */
public class SongkickFooter_ extends SongkickFooter
    implements GeneratedModel<SongkickFooter.SongKickViewHolder>, SongkickFooterBuilder {
  /**
   * Callback run after each bind; null means none. Only whether it is set counts in equals and
   * hashCode, not which instance it is.
   */
  private OnModelBoundListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Callback run after unbind; null means none.
   */
  private OnModelUnboundListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Callback for visibility state changes; null means none.
   */
  private OnModelVisibilityStateChangedListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Callback for visibility percentage changes; null means none.
   */
  private OnModelVisibilityChangedListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Register this model in the given EpoxyController, and add callbacks to build this model
   * programmatically.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    // Registers with the controller, then adds debug validation so the bind-time checks have the
    // model's state at adding to compare against.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
  }

  /**
   * Equality is the superclass's equality plus whether each listener is set. Two models holding
   * different lambda instances still compare equal, so rebuilding with a fresh listener does not
   * make Epoxy's diff rebind the row. Adding or removing a listener does count as a change.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SongkickFooter_)) return false;
    if (!super.equals(o)) return false;
    SongkickFooter_ that = (SongkickFooter_) o;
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
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.songkick_footer;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 0 or 1. With all four null the result is super.hashCode() times
    // 31^4. Setting only the bound listener adds 31^3 = 29791 to that.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The class prefix is followed by the superclass's own description.
    return "SongkickFooter_{}" + super.toString();
  }

  @Override
  protected SongkickFooter.SongKickViewHolder createNewHolder() {
    return new SongkickFooter.SongKickViewHolder();
  }

  @Override
  public void handlePostBind(final SongkickFooter.SongKickViewHolder holder, int position) {
    // The listener runs before the state check, so a listener that changes the model during bind
    // is reported with the bind-call message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SongkickFooter.SongKickViewHolder object, final int position) {
    // Catches changes made after the model was added to the controller but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SongkickFooter_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SongkickFooter_ onBind(
      OnModelBoundListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> listener) {
    // onMutation runs before the field is written, so Epoxy can flag a change to a model that is
    // already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SongkickFooter_ onUnbind(
      OnModelUnboundListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SongkickFooter_ reset() {
    // All listeners are cleared before super.reset, so a reused model keeps no stale callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public SongkickFooter_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public SongkickFooter_ show() {
    super.show();
    return this;
  }

  @Override
  public SongkickFooter_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public void unbind(SongkickFooter.SongKickViewHolder holder) {
    // The base class unbinds first, and only then is the listener told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SongkickFooter.SongKickViewHolder holder) {
    // Here the listener runs before the superclass handler. This is the reverse of the order in
    // unbind.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SongkickFooter.SongKickViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SongkickFooter_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SongkickFooter_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SongkickFooter_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SongkickFooter_, SongkickFooter.SongKickViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Every id overload passes its arguments to the superclass unchanged and returns this for
   * chaining.
   */
  @Override
  public SongkickFooter_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SongkickFooter_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SongkickFooter_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SongkickFooter_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SongkickFooter_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SongkickFooter_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
