/*
 * Extends TrendingTrackItemModel with a chainable builder for an Epoxy list row showing one
 * trending track. Each setter calls onMutation, writes the property through the superclass and
 * returns this, so calls can be chained before the model is added to an EpoxyController. Epoxy
 * then drives the lifecycle: handlePreBind checks the model was not changed after being added,
 * handlePostBind fires the optional bound listener and checks again, and unbind and the visibility
 * callbacks forward to optional listeners. equals and hashCode cover the five display properties
 * plus whether each listener is set, which is what Epoxy's diffing uses to decide whether a row
 * must be rebound.
 */
package com.syveza.syveza_android_app.features.explore;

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

public class TrendingTrackItemModel_ extends TrendingTrackItemModel
    implements GeneratedModel<TrendingTrackItemModel.TrendingTrackItemViewHolder>, TrendingTrackItemModelBuilder {
  /**
   * The four listener fields are filled by the registration methods below, and null means no
   * listener. Equality only looks at whether each one is set, never at which instance it holds.
   */
  private OnModelBoundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected TrendingTrackItemModel.TrendingTrackItemViewHolder createNewHolder() {
    // Returns a fresh holder each time, because Epoxy calls this whenever it needs a holder for a
    // new view.
    return new TrendingTrackItemModel.TrendingTrackItemViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless a caller overrides it with layout(int).
    return R.layout.recycler_item_explore_trending_track;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass has added the model, so the debug validation can record the state
    // that the later validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
  }

  /**
   * Registers a listener that is notified after this model has been bound to its view holder.
   */
  public TrendingTrackItemModel_ onBind(
      OnModelBoundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener) {
    // onMutation comes before the field write, so a change to a model that is already added to a
    // controller is reported rather than silently taking effect. Every setter in this class
    // follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Registers a listener that is notified after this model has been unbound from its view holder.
   */
  public TrendingTrackItemModel_ onUnbind(
      OnModelUnboundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Registers a listener that is notified when the visibility state of this model's view changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  public TrendingTrackItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Registers a listener that is notified when the visible area of this model's view changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  public TrendingTrackItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TrendingTrackItemModel.TrendingTrackItemViewHolder holder) {
    // The field is read once into a local, so the null check and the call use the same value.
    OnModelVisibilityChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The registered listener runs first, then the superclass handling of the same visibility
    // numbers.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TrendingTrackItemModel.TrendingTrackItemViewHolder holder) {
    OnModelVisibilityStateChangedListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (listener != null)  {
      // The listener receives the raw visibility state int unchanged, before the superclass sees
      // it.
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Null is accepted and stored as is, which is also the value reset() restores.
   */
  public TrendingTrackItemModel_ coverImageUrl(@Nullable String coverImageUrl) {
    onMutation();
    super.setCoverImageUrl(coverImageUrl);
    return this;
  }

  @Nullable
  public String coverImageUrl() {
    return super.getCoverImageUrl();
  }

  public TrendingTrackItemModel_ title(@Nullable String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Nullable
  public String title() {
    return super.getTitle();
  }

  public TrendingTrackItemModel_ subtitle(@Nullable String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  @Nullable
  public String subtitle() {
    return super.getSubtitle();
  }

  /**
   * The index is a boxed Integer, so null is a valid value and is compared null-safely in equals.
   */
  public TrendingTrackItemModel_ index(@Nullable Integer index) {
    onMutation();
    super.setIndex(index);
    return this;
  }

  @Nullable
  public Integer index() {
    return super.getIndex();
  }

  /**
   * The handler is compared with its own equals, and for a typical lambda that is identity.
   * Passing a new lambda on every build therefore makes otherwise identical models unequal, and
   * the row is rebound.
   */
  public TrendingTrackItemModel_ itemClickHandler(@Nullable Function1<? super Integer, Unit> itemClickHandler) {
    onMutation();
    super.setItemClickHandler(itemClickHandler);
    return this;
  }

  @Nullable
  public Function1<? super Integer, Unit> itemClickHandler() {
    return super.getItemClickHandler();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder,
      TrendingTrackItemModel.TrendingTrackItemViewHolder holder, int position) {
    // If the model's state differs from what was recorded at addTo, this check fails with the
    // given message rather than binding stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TrendingTrackItemModel.TrendingTrackItemViewHolder holder,
      int position) {
    OnModelBoundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, holder, position);
    }
    // The check runs after the bound listener, so a listener that mutates the model during binding
    // is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TrendingTrackItemModel.TrendingTrackItemViewHolder holder) {
    // The superclass releases its view state first, and only then is the unbound listener told.
    super.unbind(holder);
    OnModelUnboundListener<TrendingTrackItemModel_, TrendingTrackItemModel.TrendingTrackItemViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof means a subclass instance can pass this step; the field checks below then decide.
    if (!(o instanceof TrendingTrackItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TrendingTrackItemModel_ that = (TrendingTrackItemModel_) o;
    // Listeners count only by presence. For example, replacing one bound listener with another
    // keeps the models equal and triggers no rebind, while going from none to one makes them
    // unequal.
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
    // Each property check is null-safe: two nulls match, and null never matches a non-null value.
    if (getCoverImageUrl() != null ? !getCoverImageUrl().equals(that.getCoverImageUrl()) : that.getCoverImageUrl() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getIndex() != null ? !getIndex().equals(that.getIndex()) : that.getIndex() != null) {
      return false;
    }
    if (getItemClickHandler() != null ? !getItemClickHandler().equals(that.getItemClickHandler()) : that.getItemClickHandler() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener terms add 1 or 0, so the hash agrees with the presence-only rule in equals. For
    // example, if super.hashCode() is 0 and only the bound listener is set, result is 1 here, then
    // 31, 961 and 29791 after the next three lines.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null properties contribute 0, matching the null-equals-null rule in equals.
    result = 31 * result + (getCoverImageUrl() != null ? getCoverImageUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getIndex() != null ? getIndex().hashCode() : 0);
    result = 31 * result + (getItemClickHandler() != null ? getItemClickHandler().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners and the click handler are left out of the string. Only the four data properties
    // appear, followed by the superclass description.
    return "TrendingTrackItemModel_{"
        + "coverImageUrl=" + getCoverImageUrl()
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", index=" + getIndex()
        + "}"
        + super.toString();
  }

  @Override
  public TrendingTrackItemModel_ reset() {
    // Every field this class adds is cleared before super.reset(), so the model returns to the
    // same state as a newly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCoverImageUrl(null);
    super.setTitle(null);
    super.setSubtitle(null);
    super.setIndex(null);
    super.setItemClickHandler(null);
    super.reset();
    return this;
  }

  @Override
  public TrendingTrackItemModel_ show() {
    // show, hide, layout and spanSizeOverride only narrow the return type to this class, so a
    // chain can keep calling the property setters after them.
    super.show();
    return this;
  }

  @Override
  public TrendingTrackItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TrendingTrackItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TrendingTrackItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TrendingTrackItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * All id overloads delegate unchanged to the superclass. The resulting id is how Epoxy matches
   * this row to its counterpart across builds, so it should be stable for the same track.
   */
  @Override
  public TrendingTrackItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TrendingTrackItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TrendingTrackItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TrendingTrackItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TrendingTrackItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TrendingTrackItemModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
