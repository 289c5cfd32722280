/*
 * Epoxy model for one album row that adds bind, unbind and visibility listener hooks and chainable
 * setters to AlbumListItemModel. The data setters call onMutation before writing through to the
 * base class, and addTo records the model's state. Epoxy's pre-bind and post-bind checks can then
 * report a model that was changed after it was added to a controller. equals and hashCode cover
 * every data field plus whether each listener is set, and Epoxy's diffing uses them to decide
 * whether a row must be rebound. reset clears all of this so the instance can be filled again.
 */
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
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

/**
 * Generated Epoxy model for {@link AlbumListItemModel}, adding listener support and
 * builder-style setters on top of it.
 *
 * @see AlbumListItemModel
 */
public class AlbumListItemModel_ extends com.syveza.syveza_android_app.features.explore.AlbumListItemModel
    implements GeneratedModel<AlbumListItemModel.AlbumListItemViewHolder>, AlbumListItemModelBuilder {
  /**
   * Listener fields start as null, and each callback method checks for null before calling, so a
   * listener that was never set is simply skipped.
   */
  private OnModelBoundListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AlbumListItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model with the controller first; addWithDebugValidation then
    // captures its state so that later edits can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AlbumListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AlbumListItemModel_ that = (AlbumListItemModel_) o;
    // Listeners are compared only by whether they are set, not by identity. Replacing one listener
    // with another therefore leaves two models equal, and that change alone does not cause a
    // rebind.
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
    // Data properties use null-safe equality: two nulls match, while null against a value does
    // not.
    if (getIndex() != null ? !getIndex().equals(that.getIndex()) : that.getIndex() != null) {
      return false;
    }
    if (getMixtapeId() != null ? !getMixtapeId().equals(that.getMixtapeId()) : that.getMixtapeId() != null) {
      return false;
    }
    if (getCoverImageUrl() != null ? !getCoverImageUrl().equals(that.getCoverImageUrl()) : that.getCoverImageUrl() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    // The click handler is compared with its own equals, so a newly created handler object that
    // does not override equals counts as a change and makes the models unequal.
    if (getItemClickHandler() != null ? !getItemClickHandler().equals(that.getItemClickHandler()) : that.getItemClickHandler() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.recycler_item_album_list_item;
  }

  @Override
  public int hashCode() {
    // Each step computes 31 * result plus the next part. Listeners add 1 when set and 0 when not,
    // which matches the presence-only check in equals. Example: with all four listeners set and
    // every field null, the four listener steps give (((h*31+1)*31+1)*31+1)*31+1, and the six
    // field steps then only multiply by 31. Overflow wraps silently, which is harmless for a hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getIndex() != null ? getIndex().hashCode() : 0);
    result = 31 * result + (getMixtapeId() != null ? getMixtapeId().hashCode() : 0);
    result = 31 * result + (getCoverImageUrl() != null ? getCoverImageUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getItemClickHandler() != null ? getItemClickHandler().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click handler is left out of the text, and the base model's toString is appended after
    // the closing brace.
    return "AlbumListItemModel_{" +
        "index=" + getIndex() +
        ", mixtapeId=" + getMixtapeId() +
        ", coverImageUrl=" + getCoverImageUrl() +
        ", title=" + getTitle() +
        ", subtitle=" + getSubtitle() +
        "}" + super.toString();
  }

  @Override
  public AlbumListItemModel_ coverImageUrl(@Nullable String coverImageUrl) {
    // onMutation runs before the write, so an edit made after the model was added to a controller
    // is reported before it takes effect.
    onMutation();
    super.setCoverImageUrl(coverImageUrl);
    return this;
  }

  @Override
  protected AlbumListItemModel.AlbumListItemViewHolder createNewHolder() {
    // Returns a fresh holder each time; Epoxy calls this when it needs a new holder for this
    // model's layout.
    return new AlbumListItemModel.AlbumListItemViewHolder();
  }

  @Override
  public void handlePostBind(final AlbumListItemModel.AlbumListItemViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so a listener that modifies the model is
      // reported as a change made during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AlbumListItemModel.AlbumListItemViewHolder object, final int position) {
    // Runs before binding: if the model's state differs from what addTo recorded, the model was
    // edited after being added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AlbumListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AlbumListItemModel_ index(@Nullable Integer index) {
    onMutation();
    super.setIndex(index);
    return this;
  }

  @Override
  public AlbumListItemModel_ itemClickHandler(@Nullable Function2<? super Integer, ? super View, Unit> itemClickHandler) {
    onMutation();
    super.setItemClickHandler(itemClickHandler);
    return this;
  }

  @Override
  public AlbumListItemModel_ mixtapeId(@Nullable Integer mixtapeId) {
    onMutation();
    super.setMixtapeId(mixtapeId);
    return this;
  }

  @Override
  public AlbumListItemModel_ onBind(
      OnModelBoundListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AlbumListItemModel_ onUnbind(
      OnModelUnboundListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AlbumListItemModel_ reset() {
    // Calls the base setters directly rather than the chainable ones, so no onMutation runs for
    // each field; every listener and property goes back to null before EpoxyModel's own reset
    // runs.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setIndex(null);
    super.setMixtapeId(null);
    super.setCoverImageUrl(null);
    super.setTitle(null);
    super.setSubtitle(null);
    super.setItemClickHandler(null);
    super.reset();
    return this;
  }

  @Override
  public AlbumListItemModel_ subtitle(@Nullable String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  @Override
  public AlbumListItemModel_ title(@Nullable String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public AlbumListItemModel_ layout(@LayoutRes int layoutRes) {
    // layout, show, hide and spanSizeOverride only narrow the return type to this class, so chains
    // keep access to the album setters; the work is done in EpoxyModel.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AlbumListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AlbumListItemModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(AlbumListItemModel.AlbumListItemViewHolder holder) {
    // The base unbind runs before the listener, so the listener is called after the base class has
    // finished its own unbind work on the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Nullable
  public String coverImageUrl() {
    // These getters delegate to the base properties and, unlike the setters, do not touch the
    // mutation state.
    return super.getCoverImageUrl();
  }

  @Nullable
  public Integer index() {
    return super.getIndex();
  }

  @Nullable
  public Function2<? super Integer, ? super View, Unit> itemClickHandler() {
    return super.getItemClickHandler();
  }

  @Nullable
  public Integer mixtapeId() {
    return super.getMixtapeId();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AlbumListItemModel.AlbumListItemViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener is told first and the base model handles the same event afterwards; the
      // listener receives this model, the holder and the four measurements.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AlbumListItemModel.AlbumListItemViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Same order as onVisibilityChanged: the listener is called first, then the base model
      // handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Nullable
  public String subtitle() {
    return super.getSubtitle();
  }

  @Nullable
  public String title() {
    return super.getTitle();
  }

  @Override
  public AlbumListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener) {
    onMutation();
    // Setting a listener counts as a mutation because whether a listener is set is part of equals
    // and hashCode.
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AlbumListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AlbumListItemModel_, AlbumListItemModel.AlbumListItemViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AlbumListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AlbumListItemModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this, so the chain keeps its concrete
    // type.
    super.id(id);
    return this;
  }

  @Override
  public AlbumListItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AlbumListItemModel_ id(long idPart1, long idPart2) {
    super.id(idPart1, idPart2);
    return this;
  }

  @Override
  public AlbumListItemModel_ id(@androidx.annotation.Nullable CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public AlbumListItemModel_ id(@androidx.annotation.Nullable CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public AlbumListItemModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }
}
