/*
 * Concrete Epoxy model for the mixtape stats row: it extends MixtapeStatsModel with fluent
 * setters, four optional listeners and the equality Epoxy uses to diff rows. The setters announce
 * each change through onMutation() and then write through to the superclass fields. addTo() stores
 * a hash of the model, and the pre-bind and post-bind checks compare against that hash, so a model
 * must not change after it is added. Epoxy calls handlePreBind, then the model's bind, then
 * handlePostBind, which fires the bound listener. unbind and the visibility callbacks pass control
 * to their listeners around the superclass calls, and reset() returns an instance to an empty
 * state for reuse.
 */
package com.syveza.syveza_android_app.features.mixtapedetails;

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

public class MixtapeStatsModel_ extends MixtapeStatsModel implements GeneratedModel<MixtapeStatsModel.MixtapeStatsViewHolder>, MixtapeStatsModelBuilder {
  /**
   * The listeners are held only in this class, not in the superclass; each stays null until its
   * setter is called and is set back to null by reset().
   */
  private OnModelBoundListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the hash it records already reflects every setter called up to
    // this point; later bind checks fail if that hash changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MixtapeStatsModel_)) return false;
    if (!super.equals(o)) return false;
    MixtapeStatsModel_ that = (MixtapeStatsModel_) o;
    // Listeners count only by whether they are set, so two models holding different listener
    // objects still compare equal, and replacing a lambda on each rebuild does not by itself mark
    // the row as changed.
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
    // Null-tolerant comparison: two null stats match, while a null on only one side makes the
    // models differ.
    if (getViews() != null ? !getViews().equals(that.getViews()) : that.getViews() != null) {
      return false;
    }
    if (getStreams() != null ? !getStreams().equals(that.getStreams()) : that.getStreams() != null) {
      return false;
    }
    if (getDownloads() != null ? !getDownloads().equals(that.getDownloads()) : that.getDownloads() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which matches equals(); for example, with
    // super.hashCode() = 7 and only onBind set, the first two steps give 31*7+1 = 218, then
    // 31*218+0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getViews() != null ? getViews().hashCode() : 0);
    result = 31 * result + (getStreams() != null ? getStreams().hashCode() : 0);
    result = 31 * result + (getDownloads() != null ? getDownloads().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // super.toString() is appended after the closing brace, so the base model's fields follow the
    // three stats.
    return "MixtapeStatsModel_{" +
        "views=" + getViews() +
        ", streams=" + getStreams() +
        ", downloads=" + getDownloads() +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used only when no layout has been set through layout().
    return R.layout.recycler_item_mixtape_stats;
  }

  @Override
  public MixtapeStatsModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MixtapeStatsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MixtapeStatsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MixtapeStatsModel_ id(@Nullable CharSequence id1, @Nullable CharSequence... otherIds) {
    super.id(id1, otherIds);
    return this;
  }

  @Override
  public MixtapeStatsModel_ id(@Nullable CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MixtapeStatsModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MixtapeStatsModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MixtapeStatsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MixtapeStatsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MixtapeStatsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MixtapeStatsModel_ onBind(
      OnModelBoundListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelBoundListener) {
    // onMutation() runs before the field is written, so a change to a model already added to a
    // controller is reported before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public MixtapeStatsModel_ onUnbind(
      OnModelUnboundListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public MixtapeStatsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public MixtapeStatsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MixtapeStatsModel_, MixtapeStatsViewHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  protected MixtapeStatsViewHolder createNewHolder() {
    // Returns a fresh MixtapeStatsViewHolder on every call; that holder type matches the second
    // type parameter of all four listeners.
    return new MixtapeStatsViewHolder();
  }

  @Override
  public MixtapeStatsModel_ views(@NotNull String views) {
    onMutation();
    // The value goes straight into the superclass field, so getViews() and views() both read what
    // was set here.
    super.setViews(views);
    return this;
  }

  /**
   * Getter that shares the setter's name and takes no argument.
   */
  @NotNull
  public String views() {
    return super.getViews();
  }

  @Override
  public MixtapeStatsModel_ streams(@NotNull String streams) {
    onMutation();
    super.setStreams(streams);
    return this;
  }

  @NotNull
  public String streams() {
    return super.getStreams();
  }

  @Override
  public MixtapeStatsModel_ downloads(@NotNull String downloads) {
    onMutation();
    super.setDownloads(downloads);
    return this;
  }

  @NotNull
  public String downloads() {
    return super.getDownloads();
  }

  @Override
  public MixtapeStatsModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public void handlePostBind(final MixtapeStatsViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so a listener that mutates the model during bind
      // is caught by the validation that follows.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final MixtapeStatsViewHolder object,
      final int position) {
    // Catches changes made between addTo() and binding by comparing against the hash stored when
    // the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(MixtapeStatsViewHolder object) {
    // The superclass unbind runs before the listener, which is the reverse of the two visibility
    // callbacks below, where the listener runs first and super second.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MixtapeStatsViewHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MixtapeStatsViewHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MixtapeStatsModel_ reset() {
    // Clears listeners and stats before super.reset(), so a reused instance keeps nothing from its
    // last use. After this the stat getters return empty strings.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setViews("");
    super.setStreams("");
    super.setDownloads("");
    super.reset();
    return this;
  }
}
