/*
 * Builds and holds one similar-artist tile for Epoxy: chained setters store the artist's index,
 * id, avatar URL, names and click handler in the Kotlin base model, and optional bound, unbound
 * and visibility listeners in this class. Each attribute and listener setter calls onMutation
 * before changing state, and handlePreBind and handlePostBind check that nothing changed between
 * adding the model to a controller and binding it. equals and hashCode cover every attribute plus
 * whether each listener is set, and Epoxy's diffing uses them to decide whether a tile must
 * rebind. reset returns the model to its empty state.
 */
package com.syveza.syveza_android_app.features.artist;

import android.view.View;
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
import com.syveza.syveza_android_app.features.artist.SimilarArtistsListModel.SimilarArtistListItemModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SimilarArtistsListModel$SimilarArtistListItemModel_ extends SimilarArtistListItemModel implements GeneratedModel<SimilarArtistListItemModel.SimilarArtistListItemViewHolder>, SimilarArtistsListModel_SimilarArtistListItemModelBuilder {
  /**
   * Set through onBind and called from handlePostBind after each bind. Like the other three
   * listeners, it counts in equals and hashCode only as present or absent.
   */
  private OnModelBoundListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and run by unbind once the base unbind has finished.
   */
  private OnModelUnboundListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged and invoked with the new state before the base handler
   * runs.
   */
  private OnModelVisibilityStateChangedListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityChanged; it receives the visible percentages and pixel sizes before
   * the base handler sees them.
   */
  private OnModelVisibilityChangedListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SimilarArtistsListModel$SimilarArtistListItemModel_() {
    super();
  }

  /**
   * Registers with the controller first and then calls addWithDebugValidation on the same
   * controller. The bind-time state checks compare against the model's state at this point.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Two models match only if the base equals agrees, each listener is set in both or in neither,
   * and every attribute is equal. Listener identity never matters, so replacing one bound listener
   * with another leaves the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimilarArtistsListModel$SimilarArtistListItemModel_)) return false;
    if (!super.equals(o)) return false;
    SimilarArtistsListModel$SimilarArtistListItemModel_ that = (SimilarArtistsListModel$SimilarArtistListItemModel_) o;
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
    // A null index equals only a null index. Each attribute below uses the same null-safe pattern.
    if (getIndex() != null ? !getIndex().equals(that.getIndex()) : that.getIndex() != null) {
      return false;
    }
    if (getArtistId() != null ? !getArtistId().equals(that.getArtistId()) : that.getArtistId() != null) {
      return false;
    }
    if (getArtistImageUrl() != null ? !getArtistImageUrl().equals(that.getArtistImageUrl()) : that.getArtistImageUrl() != null) {
      return false;
    }
    if (getArtistDisplayName() != null ? !getArtistDisplayName().equals(that.getArtistDisplayName()) : that.getArtistDisplayName() != null) {
      return false;
    }
    if (getArtistUserName() != null ? !getArtistUserName().equals(that.getArtistUserName()) : that.getArtistUserName() != null) {
      return false;
    }
    // The click handler is compared with its own equals. Two models holding different function
    // objects therefore differ, even with the same artist data, unless those objects report
    // themselves equal.
    if (getItemClickHandler() != null ? !getItemClickHandler().equals(that.getItemClickHandler()) : that.getItemClickHandler() != null) {
      return false;
    }
    return true;
  }

  /**
   * Used when no layout is set through layout(); it names the same tile layout as the base model's
   * annotation.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.recycler_item_similar_artist_list_item;
  }

  /**
   * Mirrors equals: each listener adds only 1 or 0, and each attribute adds its own hash, or 0
   * when null. Int overflow simply wraps. For example, with super.hashCode() of 0 and only the
   * bound listener set, the four listener steps give 1, 31, 961 and 29791 before the attribute
   * hashes are folded in.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getIndex() != null ? getIndex().hashCode() : 0);
    result = 31 * result + (getArtistId() != null ? getArtistId().hashCode() : 0);
    result = 31 * result + (getArtistImageUrl() != null ? getArtistImageUrl().hashCode() : 0);
    result = 31 * result + (getArtistDisplayName() != null ? getArtistDisplayName().hashCode() : 0);
    result = 31 * result + (getArtistUserName() != null ? getArtistUserName().hashCode() : 0);
    result = 31 * result + (getItemClickHandler() != null ? getItemClickHandler().hashCode() : 0);
    return result;
  }

  /**
   * Lists the five data attributes but not the click handler or the listeners, then appends the
   * base model's own description.
   */
  @Override
  public String toString() {
    return "SimilarArtistsListModel$SimilarArtistListItemModel_{" +
        "index=" + getIndex() +
        ", artistId=" + getArtistId() +
        ", artistImageUrl=" + getArtistImageUrl() +
        ", artistDisplayName=" + getArtistDisplayName() +
        ", artistUserName=" + getArtistUserName() +
        "}" + super.toString();
  }

  /**
   * Each attribute setter calls onMutation before writing through the base setter, so Epoxy can
   * reject a change made after the model was added. It returns the model itself for chaining.
   */
  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ artistDisplayName(String artistDisplayName) {
    onMutation();
    super.setArtistDisplayName(artistDisplayName);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ artistId(Integer artistId) {
    onMutation();
    super.setArtistId(artistId);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ artistImageUrl(String artistImageUrl) {
    onMutation();
    super.setArtistImageUrl(artistImageUrl);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ artistUserName(String artistUserName) {
    onMutation();
    super.setArtistUserName(artistUserName);
    return this;
  }

  /**
   * Supplies a fresh view holder for each new row the RecyclerView creates.
   */
  @Override
  protected SimilarArtistListItemModel.SimilarArtistListItemViewHolder createNewHolder() {
    return new SimilarArtistListItemModel.SimilarArtistListItemViewHolder();
  }

  /**
   * Runs after the base bind. The bound listener, if any, receives this model, the holder and the
   * adapter position. The state check then fails if the model was changed during bind, including
   * by that listener.
   */
  @Override
  public void handlePostBind(final SimilarArtistListItemModel.SimilarArtistListItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Before bind only the state check runs; the holder arguments are not used here.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SimilarArtistListItemModel.SimilarArtistListItemViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * hide, show, layout and spanSizeOverride only forward to the base model and return this, so the
   * result keeps this type for further chained calls.
   */
  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ index(Integer index) {
    onMutation();
    super.setIndex(index);
    return this;
  }

  /**
   * The handler takes an Int and a View. The tile's bind passes it the row index and the item's
   * root view.
   */
  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ itemClickHandler(
      Function2<? super Integer, ? super View, Unit> itemClickHandler) {
    onMutation();
    super.setItemClickHandler(itemClickHandler);
    return this;
  }

  /**
   * Listener setters also call onMutation, because whether a listener is set is part of equals and
   * hashCode.
   */
  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ onBind(
      OnModelBoundListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ onUnbind(
      OnModelUnboundListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears all four listeners and all six attributes directly through the base setters, without
   * calling onMutation, and lets the base reset run last.
   */
  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setIndex(null);
    super.setArtistId(null);
    super.setArtistImageUrl(null);
    super.setArtistDisplayName(null);
    super.setArtistUserName(null);
    super.setItemClickHandler(null);
    super.reset();
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The base unbind runs first, so the unbound listener is notified only after it has finished.
   */
  @Override
  public void unbind(SimilarArtistListItemModel.SimilarArtistListItemViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * These getters share the builder methods' names and read the base properties directly, with no
   * mutation check.
   */
  public String artistDisplayName() {
    return super.getArtistDisplayName();
  }

  public Integer artistId() {
    return super.getArtistId();
  }

  public String artistImageUrl() {
    return super.getArtistImageUrl();
  }

  public String artistUserName() {
    return super.getArtistUserName();
  }

  public Integer index() {
    return super.getIndex();
  }

  public Function2<? super Integer, ? super View, Unit> itemClickHandler() {
    return super.getItemClickHandler();
  }

  /**
   * The registered listener runs before the base handler; with no listener, only the base handler
   * runs.
   */
  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final SimilarArtistListItemModel.SimilarArtistListItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Same order as onVisibilityChanged: the listener first, then the base handler with the same
   * state value.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final SimilarArtistListItemModel.SimilarArtistListItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  /**
   * Same contract as onBind: onMutation runs first, then the field is replaced. Passing null
   * removes the listener.
   */
  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimilarArtistsListModel$SimilarArtistListItemModel_, SimilarArtistListItemModel.SimilarArtistListItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Each id overload forwards to the base id and returns this. The list controller passes
   * artist.id, so tile ids stay distinct only as long as the artist ids do.
   */
  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SimilarArtistsListModel$SimilarArtistListItemModel_ id(@Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }
}
