/*
 * Epoxy model for a list of artists: callers chain setters, add the model to an EpoxyController,
 * and Epoxy then binds it, unbinds it and reports its visibility through it. Each data and
 * listener setter calls onMutation before writing. equals and hashCode cover the artist list, the
 * click handler, the span and which listeners are set, so Epoxy can tell changed models apart.
 * addTo records the state when the model joins a controller, and the pre-bind and post-bind hooks
 * check that it has not changed since. Optional listeners are stored here and called around the
 * parent class's own callbacks.
 */
package com.syveza.syveza_android_app.features.labels;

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

public class RosterArtistsListModel_ extends RosterArtistsListModel implements GeneratedModel<RosterArtistsListModel.Holder>, RosterArtistsListModelBuilder {
  /**
   * Listeners set through the builder. Each may stay null, and every callback checks for null
   * before calling it.
   */
  private OnModelBoundListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state just after it joins the controller. This gives handlePreBind and
    // handlePostBind a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RosterArtistsListModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RosterArtistsListModel_ that = (RosterArtistsListModel_) o;
    // Listeners count only by presence. Two models whose bind listeners are different non-null
    // objects still compare equal, so swapping one listener for another is not seen as a change.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The click handler and the artist list are compared with their own equals instead, and null
    // matches only null.
    if (getMixtapeItemClickHandler() != null ? !getMixtapeItemClickHandler().equals(that.getMixtapeItemClickHandler()) : that.getMixtapeItemClickHandler() != null) {
      return false;
    }
    if (getLabelArtists() != null ? !getLabelArtists().equals(that.getLabelArtists()) : that.getLabelArtists() != null) {
      return false;
    }
    // Span is compared by value. The parent's equals runs first and covers the fields the parent
    // owns.
    if (getSpan() != that.getSpan()) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return com.syveza.syveza_android_app.R.layout.recycler_item_roster_artists;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds only 1 or 0, so hashCode stays consistent with the
    // presence-only comparison. Example: two models that are the same except for span 2 versus 3
    // end up exactly 1 apart, because span is the last term added.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMixtapeItemClickHandler() != null ? getMixtapeItemClickHandler().hashCode() : 0);
    result = 31 * result + (getLabelArtists() != null ? getLabelArtists().hashCode() : 0);
    result = 31 * result + getSpan();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the artist list and the span, leaves out the handler and listeners, and appends
    // the parent's own text.
    return "RosterArtistsListModel_{"
        + "labelArtists=" + getLabelArtists()
        + ", span=" + getSpan()
        + "}"
        + super.toString();
  }

  @Override
  protected RosterArtistsListModel.Holder createNewHolder() {
    return new RosterArtistsListModel.Holder();
  }

  @Override
  public void handlePostBind(final RosterArtistsListModel.Holder object, int position) {
    // The listener runs before the check, so any change it makes to this model falls inside what
    // the check compares.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final RosterArtistsListModel.Holder object, final int position) {
    // Runs before binding. It fails with this message if the model was altered between addTo and
    // this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RosterArtistsListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RosterArtistsListModel_ labelArtists(@Nullable List<? extends Artist> labelArtists) {
    // Each setter calls onMutation before touching the field, so Epoxy can react to a change made
    // after the model was added.
    onMutation();
    super.setLabelArtists(labelArtists);
    return this;
  }

  @Override
  public RosterArtistsListModel_ mixtapeItemClickHandler(
      @Nullable Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler) {
    onMutation();
    super.setMixtapeItemClickHandler(mixtapeItemClickHandler);
    return this;
  }

  @Override
  public RosterArtistsListModel_ onBind(
      OnModelBoundListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onBind) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = onBind;
    return this;
  }

  @Override
  public RosterArtistsListModel_ onUnbind(
      OnModelUnboundListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onUnbind) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbind;
    return this;
  }

  @Override
  public RosterArtistsListModel_ reset() {
    // Clears every field this class and its setters own, then lets the parent reset its own state.
    // Afterwards span reads 0, and the handler, the list and all four listeners read null.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMixtapeItemClickHandler(null);
    super.setLabelArtists(null);
    super.setSpan(0);
    super.reset();
    return this;
  }

  @Override
  public RosterArtistsListModel_ span(int span) {
    onMutation();
    super.setSpan(span);
    return this;
  }

  @Override
  public RosterArtistsListModel_ layout(@LayoutRes int layoutRes) {
    // layout, show, hide and spanSizeOverride call no onMutation in this class. They only narrow
    // the return type for chaining.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RosterArtistsListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RosterArtistsListModel_ spanSizeOverride(@androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(RosterArtistsListModel.Holder object) {
    // Runs the parent's cleanup first and the unbind listener after it. The visibility callbacks
    // below use the opposite order and call their listener before the parent.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Nullable
  public List<? extends Artist> labelArtists() {
    return super.getLabelArtists();
  }

  @Nullable
  public Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler() {
    return super.getMixtapeItemClickHandler();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, RosterArtistsListModel.Holder object) {
    // The listener gets the holder as its second argument, while the parent call takes it last.
    // All values pass through unchanged.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RosterArtistsListModel.Holder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RosterArtistsListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Returns the parent's span, which is 0 right after reset.
   */
  public int span() {
    return super.getSpan();
  }

  @Override
  public RosterArtistsListModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onVisibilityChanged) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public RosterArtistsListModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RosterArtistsListModel_, RosterArtistsListModel.Holder> onVisibilityStateChanged) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public RosterArtistsListModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RosterArtistsListModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RosterArtistsListModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RosterArtistsListModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RosterArtistsListModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public RosterArtistsListModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
