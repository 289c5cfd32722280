/*
 * Wraps the mixtape list model for an Epoxy list so a controller can configure it through chained
 * calls, bind it, and diff it against earlier builds. Each property setter first calls onMutation,
 * then stores the value through the parent's setter and returns this. Four optional lifecycle
 * listeners are held here and called around the parent's bind, unbind and visibility callbacks.
 * Equality and hashing drive Epoxy's diffing, so any field added to the parent must also be added
 * to equals, hashCode and reset. A model should be fully configured before addTo, because the bind
 * hooks check that its state has not changed since then.
 */
package com.syveza.syveza_android_app.features.explore;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

/**
 * Generated subclass of {@link ExploreMixtapeListModel}.
 */
@SuppressWarnings("unchecked")
public class ExploreMixtapeListModel_ extends ExploreMixtapeListModel implements GeneratedModel<ExploreMixtapeListModel.Holder>, ExploreMixtapeListModelBuilder {
  /**
   * Called after each bind with the model, holder and adapter position; equals and hashCode look
   * only at whether it is set, not at which instance it is.
   */
  private OnModelBoundListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives raw visibility numbers (percentages and pixel sizes), while the field above receives
   * Epoxy's visibility state constants.
   */
  private OnModelVisibilityChangedListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ExploreMixtapeListModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The debug validation step must follow the add, so that it records the state that
    // handlePreBind and handlePostBind later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExploreMixtapeListModel_)) return false;
    if (!super.equals(o)) return false;
    ExploreMixtapeListModel_ that = (ExploreMixtapeListModel_) o;
    // Listeners are compared only by being present or absent. Two models that differ only by
    // holding distinct non-null onBind lambdas are therefore equal, and swapping one listener for
    // another does not by itself trigger a rebind.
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
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    // The item click handler is compared with its own equals, which for most lambdas is identity.
    // A new lambda on each build makes the model unequal to its previous copy and causes a rebind.
    if (getMixtapeItemClickHandler() != null ? !getMixtapeItemClickHandler().equals(that.getMixtapeItemClickHandler()) : that.getMixtapeItemClickHandler() != null) {
      return false;
    }
    if (getViewAllClickListener() != null ? !getViewAllClickListener().equals(that.getViewAllClickListener()) : that.getViewAllClickListener() != null) {
      return false;
    }
    if (getMixtapes() != null ? !getMixtapes().equals(that.getMixtapes()) : that.getMixtapes() != null) {
      return false;
    }
    // Span is a primitive, so it is compared by value; null checks are needed only for the object
    // fields above.
    if (getSpan() != that.getSpan()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 so the hash agrees with equals. For example, a model with only
    // onBind set folds in 1, 0, 0, 0 before the title's hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getMixtapeItemClickHandler() != null ? getMixtapeItemClickHandler().hashCode() : 0);
    result = 31 * result + (getViewAllClickListener() != null ? getViewAllClickListener().hashCode() : 0);
    result = 31 * result + (getMixtapes() != null ? getMixtapes().hashCode() : 0);
    result = 31 * result + getSpan();
    return result;
  }

  @Override
  public String toString() {
    // The item click handler is left out of the text, so two models can print the same yet still
    // be unequal.
    return "ExploreMixtapeListModel_{" +
        "title=" + getTitle() +
        ", viewAllClickListener=" + getViewAllClickListener() +
        ", mixtapes=" + getMixtapes() +
        ", span=" + getSpan() +
        "}" + super.toString();
  }

  @Override
  protected ExploreMixtapeListModel.Holder createNewHolder() {
    return new ExploreMixtapeListModel.Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This is the layout used unless layout(int) has set another resource.
    return com.syveza.syveza_android_app.R.layout.recycler_item_explore_album_list;
  }

  @Override
  public void handlePostBind(final ExploreMixtapeListModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before the check, so a listener that changes the model during bind
    // is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ExploreMixtapeListModel.Holder object,
      final int position) {
    // This catches changes made after addTo but before the view was bound, for example by a setter
    // called on a model the controller already holds.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ExploreMixtapeListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ mixtapeItemClickHandler(
      @Nullable Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler) {
    // onMutation runs before the value is stored, so a change to a model that has already been
    // added can be rejected before it takes effect.
    onMutation();
    super.setMixtapeItemClickHandler(mixtapeItemClickHandler);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ mixtapes(@Nullable List<? extends Mixtape> mixtapes) {
    onMutation();
    super.setMixtapes(mixtapes);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ onBind(
      OnModelBoundListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ onUnbind(
      OnModelUnboundListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears every property and listener to null, or to 0 for span, and then lets the parent reset
   * its own state, so the instance can be configured again from scratch.
   */
  @Override
  public ExploreMixtapeListModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setMixtapeItemClickHandler(null);
    super.setViewAllClickListener(null);
    super.setMixtapes(null);
    super.setSpan(0);
    super.reset();
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ span(int span) {
    onMutation();
    super.setSpan(span);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ title(@Nullable String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * The overloads below only delegate to the parent and return this with the subclass type, so
   * chained calls keep access to this model's setters.
   */
  @Override
  public ExploreMixtapeListModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(ExploreMixtapeListModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * A null argument clears the listener. Otherwise the model-aware listener is wrapped so the
   * parent can store it as a plain View.OnClickListener; a fresh wrapper is made on every call.
   */
  @Override
  public ExploreMixtapeListModel_ viewAllClickListener(
      @Nullable OnModelClickListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> viewAllClickListener) {
    onMutation();
    if (viewAllClickListener == null) {
      super.setViewAllClickListener(null);
    } else {
      super.setViewAllClickListener(new WrappedEpoxyModelClickListener<>(viewAllClickListener));
    }
    return this;
  }

  /**
   * The no-argument overloads are getters that read back the values stored by the matching
   * setters.
   */
  @Nullable
  public Function2<? super Mixtape, ? super View, Unit> mixtapeItemClickHandler(
      ) {
    return super.getMixtapeItemClickHandler();
  }

  @Nullable
  public List<? extends Mixtape> mixtapes() {
    return super.getMixtapes();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ExploreMixtapeListModel.Holder object) {
    // The listener is told first and the parent's own handling runs afterwards; the state-change
    // hook below follows the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ExploreMixtapeListModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ExploreMixtapeListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public int span() {
    return super.getSpan();
  }

  @Nullable
  public String title() {
    return super.getTitle();
  }

  /**
   * Unlike the overload that takes an OnModelClickListener, this one stores the listener as given,
   * with no wrapping.
   */
  @Override
  public ExploreMixtapeListModel_ viewAllClickListener(@Nullable View.OnClickListener viewAllClickListener) {
    onMutation();
    super.setViewAllClickListener(viewAllClickListener);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExploreMixtapeListModel_, ExploreMixtapeListModel.Holder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Nullable
  public View.OnClickListener viewAllClickListener(
      ) {
    return super.getViewAllClickListener();
  }

  /**
   * These id overloads all delegate to the parent, which turns the given longs, numbers or
   * character sequences into the model's id used when diffing.
   */
  @Override
  public ExploreMixtapeListModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public ExploreMixtapeListModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
