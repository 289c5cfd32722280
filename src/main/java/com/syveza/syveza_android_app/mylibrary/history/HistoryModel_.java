/*
 * Adds to HistoryModel what Epoxy needs to build, compare and bind one listening-history row using
 * the recycler_item_history_song layout. A controller builds it through chained setters, and then
 * adds it with addTo. Each setter for a row value or listener calls onMutation before it writes
 * through to the parent. Epoxy compares successive models with equals and hashCode to decide which
 * rows to rebind, and the bind hooks check that the model's state has not changed since it was
 * added. Four optional listener fields hold callbacks for bind, unbind and visibility events, and
 * reset clears them together with every row value.
 */
package com.syveza.syveza_android_app.mylibrary.history;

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
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.model.ListeningHistory;

import org.jetbrains.annotations.Nullable;

public class HistoryModel_ extends HistoryModel implements GeneratedModel<HistoryModel.HistorySongViewHolder>, HistoryModelBuilder {
  /**
   * Invoked from handlePostBind after the row is bound. equals and hashCode look only at whether
   * it is set, so replacing one non-null listener with another does not by itself mark the row as
   * changed.
   */
  private OnModelBoundListener<HistoryModel_, HistorySongViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked by unbind only after the parent's unbind has finished with the holder; compared by
   * presence only, like the other three listeners.
   */
  private OnModelUnboundListener<HistoryModel_, HistorySongViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the visibility state code before the parent's onVisibilityStateChanged runs.
   */
  private OnModelVisibilityStateChangedListener<HistoryModel_, HistorySongViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible percentages and pixel sizes before the parent's onVisibilityChanged runs.
   */
  private OnModelVisibilityChangedListener<HistoryModel_, HistorySongViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryModel_ that = (HistoryModel_) o;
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
    // songId and licensed are primitives compared with !=; the reference values below use equals
    // behind a null check, so two nulls count as a match.
    if (getSongId() != that.getSongId()) {
      return false;
    }
    if (getSongCoverUrl() != null ? !getSongCoverUrl().equals(that.getSongCoverUrl()) : that.getSongCoverUrl() != null) {
      return false;
    }
    if (getSongTitle() != null ? !getSongTitle().equals(that.getSongTitle()) : that.getSongTitle() != null) {
      return false;
    }
    if (getSongArtist() != null ? !getSongArtist().equals(that.getSongArtist()) : that.getSongArtist() != null) {
      return false;
    }
    if (getSongDate() != null ? !getSongDate().equals(that.getSongDate()) : that.getSongDate() != null) {
      return false;
    }
    if (getLicensed() != that.getLicensed()) {
      return false;
    }
    // clickListener, songAddedListener, historyObject and adapter are compared with their own
    // equals. Unless those types override it, two distinct instances make the models unequal even
    // when they behave alike.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getSongAddedListener() != null ? !getSongAddedListener().equals(that.getSongAddedListener()) : that.getSongAddedListener() != null) {
      return false;
    }
    if (getHistoryObject() != null ? !getHistoryObject().equals(that.getHistoryObject()) : that.getHistoryObject() != null) {
      return false;
    }
    if (getAdapter() != null ? !getAdapter().equals(that.getAdapter()) : that.getAdapter() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Layout used for this row unless another one is set through layout().
    return R.layout.recycler_item_history_song;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSongId();
    result = 31 * result + (getSongCoverUrl() != null ? getSongCoverUrl().hashCode() : 0);
    result = 31 * result + (getSongTitle() != null ? getSongTitle().hashCode() : 0);
    result = 31 * result + (getSongArtist() != null ? getSongArtist().hashCode() : 0);
    result = 31 * result + (getSongDate() != null ? getSongDate().hashCode() : 0);
    result = 31 * result + (getLicensed() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getSongAddedListener() != null ? getSongAddedListener().hashCode() : 0);
    result = 31 * result + (getHistoryObject() != null ? getHistoryObject().hashCode() : 0);
    result = 31 * result + (getAdapter() != null ? getAdapter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the row values but not the four Epoxy listeners, then appends the parent's own text
    // after the closing brace.
    return "HistoryModel_{"
        + "songId=" + getSongId()
        + ", songCoverUrl=" + getSongCoverUrl()
        + ", songTitle=" + getSongTitle()
        + ", songArtist=" + getSongArtist()
        + ", songDate=" + getSongDate()
        + ", licensed=" + getLicensed()
        + ", clickListener=" + getClickListener()
        + ", songAddedListener=" + getSongAddedListener()
        + ", historyObject=" + getHistoryObject()
        + ", adapter=" + getAdapter()
        + "}"
        + super.toString();
  }

  @Override
  public HistoryModel_ adapter(@Nullable EpoxyHistoryController adapter) {
    // Each fluent setter calls onMutation before writing, letting the parent react to a change
    // made after the model was added to a controller.
    onMutation();
    super.setAdapter(adapter);
    return this;
  }

  @Override
  protected HistorySongViewHolder createNewHolder() {
    // Epoxy calls this when it needs a new holder for this row's view.
    return new HistorySongViewHolder();
  }

  @Override
  public void handlePostBind(final HistorySongViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final HistorySongViewHolder object, final int position) {
    // Checks, before the row is bound, that nothing changed the model after it was added; the
    // EpoxyViewHolder argument is not used here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HistoryModel_ hide() {
    // The visibility, layout, span and id overloads only forward to the parent and return this,
    // keeping a chain typed as HistoryModel_; they do not call onMutation themselves here.
    super.hide();
    return this;
  }

  @Override
  public HistoryModel_ historyObject(@Nullable ListeningHistory historyObject) {
    onMutation();
    super.setHistoryObject(historyObject);
    return this;
  }

  @Override
  public HistoryModel_ licensed(boolean licensed) {
    onMutation();
    super.setLicensed(licensed);
    return this;
  }

  @Override
  public HistoryModel_ onBind(
      OnModelBoundListener<HistoryModel_, HistorySongViewHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public HistoryModel_ onUnbind(
      OnModelUnboundListener<HistoryModel_, HistorySongViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public HistoryModel_ reset() {
    // Sets the four listeners and every row value back to null, 0 or false through the parent
    // setters directly, without onMutation, and then lets the parent reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSongId(0);
    super.setSongCoverUrl(null);
    super.setSongTitle(null);
    super.setSongArtist(null);
    super.setSongDate(null);
    super.setLicensed(false);
    super.setClickListener(null);
    super.setSongAddedListener(null);
    super.setHistoryObject(null);
    super.setAdapter(null);
    super.reset();
    return this;
  }

  @Override
  public HistoryModel_ songAddedListener(
      @Nullable EpoxyHistoryController.ListeningHistoryClickCallbacks songAddedListener) {
    onMutation();
    super.setSongAddedListener(songAddedListener);
    return this;
  }

  @Override
  public HistoryModel_ songArtist(@Nullable String songArtist) {
    onMutation();
    super.setSongArtist(songArtist);
    return this;
  }

  @Override
  public HistoryModel_ songCoverUrl(@Nullable String songCoverUrl) {
    onMutation();
    super.setSongCoverUrl(songCoverUrl);
    return this;
  }

  @Override
  public HistoryModel_ songDate(@Nullable String songDate) {
    onMutation();
    super.setSongDate(songDate);
    return this;
  }

  @Override
  public HistoryModel_ songId(int songId) {
    onMutation();
    super.setSongId(songId);
    return this;
  }

  @Override
  public HistoryModel_ songTitle(@Nullable String songTitle) {
    onMutation();
    super.setSongTitle(songTitle);
    return this;
  }

  @Override
  public HistoryModel_ clickListener(
      @Nullable OnModelClickListener<HistoryModel_, HistorySongViewHolder> clickListener) {
    onMutation();
    // A typed listener is wrapped so it can be stored as a View.OnClickListener, and each call
    // creates a new wrapper. Null clears the stored listener instead of wrapping it.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<HistoryModel_, HistorySongViewHolder>(clickListener));
    }
    return this;
  }

  @Override
  public HistoryModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HistoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HistoryModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(HistorySongViewHolder object) {
    // The unbound listener is told only after the parent has unbound the holder, so it sees the
    // holder in its unbound state.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Getters read the parent's values with no side effects, mirroring the fluent setters of the
   * same names.
   */
  @Nullable
  public EpoxyHistoryController adapter() {
    return super.getAdapter();
  }

  @Nullable
  public ListeningHistory historyObject() {
    return super.getHistoryObject();
  }

  public boolean licensed() {
    return super.getLicensed();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeightPx, int visibleWidthPx, HistorySongViewHolder object) {
    // The listener sees the same percentages and pixel sizes that are then passed to the parent's
    // handler.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeightPx, visibleWidthPx, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HistorySongViewHolder object) {
    // Notifies the listener before the parent's handler, passing the state code through unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HistoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Nullable
  public EpoxyHistoryController.ListeningHistoryClickCallbacks songAddedListener() {
    return super.getSongAddedListener();
  }

  @Nullable
  public String songArtist() {
    return super.getSongArtist();
  }

  @Nullable
  public String songCoverUrl() {
    return super.getSongCoverUrl();
  }

  @Nullable
  public String songDate() {
    return super.getSongDate();
  }

  public int songId() {
    return super.getSongId();
  }

  @Nullable
  public String songTitle() {
    return super.getSongTitle();
  }

  @Override
  public HistoryModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public HistoryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HistoryModel_, HistorySongViewHolder> onVisibilityChanged) {
    // Setting either visibility listener counts as a mutation, but it changes equals and hashCode
    // only when it switches between null and non-null.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public HistoryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HistoryModel_, HistorySongViewHolder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public HistoryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HistoryModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HistoryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HistoryModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HistoryModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HistoryModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
