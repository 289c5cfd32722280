package com.syveza.syveza_android_app.features.explore;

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
import com.syveza.syveza_android_app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for one chart row. Every setter calls onMutation() before it writes, so the library
 * can reject a change to a model that is already in a controller. equals() and hashCode() decide
 * whether a row is rebound when the list is rebuilt.
 */
public class ChartsListItemModel_ extends ChartsListItemModel
    implements GeneratedModel<ChartsListItemModel.Holder>, ChartsListItemModelBuilder {
  private OnModelBoundListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;



  private OnModelUnboundListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;



  private OnModelVisibilityStateChangedListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;



  private OnModelVisibilityChangedListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;



  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then records the model's state so
    // later bind checks can compare against it.
    super.addTo(controller);
    addWithDebugValidation(controller);


  }

  @Override
  protected ChartsListItemModel.Holder createNewHolder() {
    return new ChartsListItemModel.Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used whenever layout() has not been called; reset() hands back to it.
    return R.layout.recycler_item_charts_list_item;
  }

  @Override
  public ChartsListItemModel_ id(long id) {
    // Each id overload only forwards to the parent and returns this, so calls can chain.
    super.id(id);
    return this;
  }

  /**
   * Default id is set based on the ordering of models added to the EpoxyController. This is useful
   * for static models whose ordering never changes. If models in the list are reordered then it is
   * better to manually set a unique id for each model in the list, so the same model can be matched
   * up across changes.
   */
  @Override
  public ChartsListItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Default id is set based on the ordering of models added to the EpoxyController. This is useful
   * for static models whose ordering never changes. If models in the list are reordered then it is
   * better to manually set a unique id for each model in the list, so the same model can be matched
   * up across changes.
   */
  @Override
  public ChartsListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Default id is set based on the ordering of models added to the EpoxyController. This is useful
   * for static models whose ordering never changes. If models in the list are reordered then it is
   * better to manually set a unique id for each model in the list, so the same model can be matched
   * up across changes.
   */
  @Override
  public ChartsListItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Default id is set based on the ordering of models added to the EpoxyController. This is useful
   * for static models whose ordering never changes. If models in the list are reordered then it is
   * better to manually set a unique id for each model in the list, so the same model can be matched
   * up across changes.
   */
  @Override
  public ChartsListItemModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Default id is set based on the ordering of models added to the EpoxyController. This is useful
   * for static models whose ordering never changes. If models in the list are reordered then it is
   * better to manually set a unique id for each model in the list, so the same model can be matched
   * up across changes.
   */
  @Override
  public ChartsListItemModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChartsListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChartsListItemModel_ mixtapeId(@org.jetbrains.annotations.Nullable Integer mixtapeId) {
    // onMutation() must come before the write so the check sees the model as it was when it was
    // added, not after the change.
    onMutation();
    super.setMixtapeId(mixtapeId);
    return this;
  }

  @Nullable
  public Integer mixtapeId() {
    return super.getMixtapeId();
  }

  @Override
  public ChartsListItemModel_ title(@org.jetbrains.annotations.Nullable String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Nullable
  public String title() {
    return super.getTitle();
  }

  @Override
  public ChartsListItemModel_ subtitle(@org.jetbrains.annotations.Nullable String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  @Nullable
  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public ChartsListItemModel_ position(@org.jetbrains.annotations.Nullable Integer position) {
    onMutation();
    super.setPosition(position);
    return this;
  }

  @Nullable
  public Integer position() {
    return super.getPosition();
  }

  @Override
  public ChartsListItemModel_ coverImageUrl(@org.jetbrains.annotations.Nullable String coverImageUrl) {
    onMutation();
    super.setCoverImageUrl(coverImageUrl);
    return this;
  }

  @Nullable
  public String coverImageUrl() {
    return super.getCoverImageUrl();
  }

  @Override
  public ChartsListItemModel_ mixtapeClickHandler(
      @org.jetbrains.annotations.Nullable Function1<? super View, Unit> mixtapeClickHandler) {
    onMutation();
    super.setMixtapeClickHandler(mixtapeClickHandler);
    return this;
  }

  @Nullable
  public Function1<? super View, Unit> mixtapeClickHandler() {
    return super.getMixtapeClickHandler();
  }

  @Override
  public ChartsListItemModel_ transitionName(
      @org.jetbrains.annotations.Nullable String transitionName) {
    onMutation();
    super.setTransitionName(transitionName);
    return this;
  }

  @Nullable
  public String transitionName() {
    return super.getTransitionName();
  }

  @Override
  @SuppressWarnings("unchecked")
  public ChartsListItemModel_ onBind(
      OnModelBoundListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelBoundListener) {
    onMutation();
    // Only whether this listener is set affects equality and hashing. Replacing one listener with
    // another is not treated as a change.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ChartsListItemModel_ onUnbind(
      OnModelUnboundListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ChartsListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ChartsListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChartsListItemModel_, ChartsListItemModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ChartsListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ChartsListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChartsListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChartsListItemModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChartsListItemModel_ reset() {
    // Every property and listener goes back to null, including the click handler. super.reset()
    // then clears id, layout and visibility, so the model can be filled again from empty.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMixtapeId(null);
    super.setTitle(null);
    super.setSubtitle(null);
    super.setPosition(null);
    super.setCoverImageUrl(null);
    super.setMixtapeClickHandler(null);
    super.setTransitionName(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChartsListItemModel.Holder object,
      final int position) {
    // Throws if anything changed between addTo() and binding, which is why setters must not be
    // called once the model is in a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final ChartsListItemModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the second check, so a listener that mutates the model is
      // caught here rather than ignored.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ChartsListItemModel.Holder object) {
    // The parent unbinds first, and the unbound listener only sees the holder after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChartsListItemModel.Holder object) {
    // The listener is told about the new visibility state before the parent's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChartsListItemModel.Holder object) {
    // Same order as onVisibilityStateChanged: the listener runs first, then the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public String toString() {
    // mixtapeClickHandler and the listeners are left out of this text. Two models that print the
    // same can still be unequal.
    return "ChartsListItemModel_{"
        + "mixtapeId=" + getMixtapeId()
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", position=" + getPosition()
        + ", coverImageUrl=" + getCoverImageUrl()
        + ", transitionName=" + getTransitionName()
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    // Each listener adds only 1 or 0 here. With a parent hash of 7 and only the bound listener
    // set, the first step gives 31 * 7 + 1 = 218. The next three steps each multiply by 31 and add
    // 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMixtapeId() != null ? getMixtapeId().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
    result = 31 * result + (getCoverImageUrl() != null ? getCoverImageUrl().hashCode() : 0);
    // The click handler is hashed by its own hashCode. A new function object on each build can
    // give a different hash and cause a rebind.
    result = 31 * result + (getMixtapeClickHandler() != null ? getMixtapeClickHandler().hashCode() : 0);
    result = 31 * result + (getTransitionName() != null ? getTransitionName().hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // A model of another class is never equal, even when its properties match.
    if (!(o instanceof ChartsListItemModel_)) return false;
    if (!super.equals(o)) return false;
    ChartsListItemModel_ that = (ChartsListItemModel_) o;
    // For listeners, a null on one side and non-null on the other is the only difference that
    // counts.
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
    if (getMixtapeId() != null ? !getMixtapeId().equals(that.getMixtapeId()) : that.getMixtapeId() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getPosition() != null ? !getPosition().equals(that.getPosition()) : that.getPosition() != null) {
      return false;
    }
    if (getCoverImageUrl() != null ? !getCoverImageUrl().equals(that.getCoverImageUrl()) : that.getCoverImageUrl() != null) {
      return false;
    }
    // Unlike the listeners, the click handler is compared with equals(). Handlers that compare by
    // identity make each rebuilt model unequal to the previous one.
    if (getMixtapeClickHandler() != null ? !getMixtapeClickHandler().equals(that.getMixtapeClickHandler()) : that.getMixtapeClickHandler() != null) {
      return false;
    }
    if (getTransitionName() != null ? !getTransitionName().equals(that.getTransitionName()) : that.getTransitionName() != null) {
      return false;
    }
    return true;
  }
}
