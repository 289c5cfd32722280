/*
 * Backs one song row in an Epoxy list. Callers chain the setters to fill in the song id, cover
 * URL, title, artist, the download-progress and selected flags and four click listeners, then add
 * the model to an EpoxyController with addTo. Each song or listener setter calls onMutation before
 * storing its value in the parent class, and the bind path uses
 * validateStateHasNotChangedSinceAdded to check that nothing changed after the add. equals and
 * hashCode cover those values so Epoxy's diffing can tell whether a row changed. The four bind,
 * unbind and visibility hooks live in this class's own fields and run around the parent's handling
 * of the same events.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.syveza.syveza_android_app.R;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the builder interface with covariant return types, so every chained call yields
 * LibrarySongModel_ rather than the base type.
 */
public class LibrarySongModel_ extends LibrarySongModel
    implements GeneratedModel<LibrarySongModel.LibrarySongViewHolder>, LibrarySongModelBuilder {
  /**
   * Optional hooks set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged.
   * Null means no hook, and reset clears all four.
   */
  private OnModelBoundListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded calls detect changes made to this model
    // after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LibrarySongModel_)) return false;
    if (!super.equals(o)) return false;
    LibrarySongModel_ that = (LibrarySongModel_) o;
    // Hooks count only by whether one is set. Two models holding different non-null bound
    // listeners still compare equal here, so replacing a hook alone does not make the row differ.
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
    // From here the song values are compared one by one, in the same order hashCode folds them in.
    if (getSongId() != that.getSongId()) {
      return false;
    }
    // Null-safe comparison: both null counts as equal, and exactly one null counts as different.
    if (getSongCoverUrl() != null ? !getSongCoverUrl().equals(that.getSongCoverUrl()) : that.getSongCoverUrl() != null) {
      return false;
    }
    if (getSongTitle() != null ? !getSongTitle().equals(that.getSongTitle()) : that.getSongTitle() != null) {
      return false;
    }
    if (getSongArtist() != null ? !getSongArtist().equals(that.getSongArtist()) : that.getSongArtist() != null) {
      return false;
    }
    if (getShowDownloadProgress() != that.getShowDownloadProgress()) {
      return false;
    }
    if (getShowAsSelected() != that.getShowAsSelected()) {
      return false;
    }
    // Listeners that do not define their own equals compare by identity. Passing a newly created
    // listener object on each build therefore makes this model unequal to the previous one.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getOnLongClickListener() != null ? !getOnLongClickListener().equals(that.getOnLongClickListener()) : that.getOnLongClickListener() != null) {
      return false;
    }
    if (getMenuClickListener() != null ? !getMenuClickListener().equals(that.getMenuClickListener()) : that.getMenuClickListener() != null) {
      return false;
    }
    if (getStopDownloadClickListener() != null ? !getStopDownloadClickListener().equals(that.getStopDownloadClickListener()) : that.getStopDownloadClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout(int) sets another resource.
    return R.layout.recycler_item_library_song;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, so equal models hash alike, and hooks add only 1 or 0.
    // Example: if super.hashCode() is 0, every hook is null and songId is 7, the first four steps
    // leave 0 and the fifth gives 31*0+7 = 7 before the strings are folded in.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getSongId();
    result = 31 * result + (getSongCoverUrl() != null ? getSongCoverUrl().hashCode() : 0);
    result = 31 * result + (getSongTitle() != null ? getSongTitle().hashCode() : 0);
    result = 31 * result + (getSongArtist() != null ? getSongArtist().hashCode() : 0);
    // Booleans add 1 for true and 0 for false, matching the direct comparison in equals.
    result = 31 * result + (getShowDownloadProgress() ? 1 : 0);
    result = 31 * result + (getShowAsSelected() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getOnLongClickListener() != null ? getOnLongClickListener().hashCode() : 0);
    result = 31 * result + (getMenuClickListener() != null ? getMenuClickListener().hashCode() : 0);
    result = 31 * result + (getStopDownloadClickListener() != null ? getStopDownloadClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the song fields and the four click listeners but not the four hooks, then appends the
    // base class text.
    return "LibrarySongModel_{"
        + "songId=" + getSongId()
        + ", songCoverUrl=" + getSongCoverUrl()
        + ", songTitle=" + getSongTitle()
        + ", songArtist=" + getSongArtist()
        + ", showDownloadProgress=" + getShowDownloadProgress()
        + ", showAsSelected=" + getShowAsSelected()
        + ", clickListener=" + getClickListener()
        + ", onLongClickListener=" + getOnLongClickListener()
        + ", menuClickListener=" + getMenuClickListener()
        + ", stopDownloadClickListener=" + getStopDownloadClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected LibrarySongModel.LibrarySongViewHolder createNewHolder() {
    // A fresh holder is created for each new row view; the holder type is declared in the parent
    // class.
    return new LibrarySongModel.LibrarySongViewHolder();
  }

  @Override
  public void handlePostBind(final LibrarySongModel.LibrarySongViewHolder object, int position) {
    // The bound hook gets this model, the holder and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound hook, so a hook that changes the model during the bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LibrarySongModel.LibrarySongViewHolder object,
      final int position) {
    // Catches changes made between addTo and the start of the bind, before any view is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LibrarySongModel_ hide() {
    // Delegates to the base and returns this only so hiding fits in a builder chain.
    super.hide();
    return this;
  }

  @Override
  public LibrarySongModel_ onBind(
      OnModelBoundListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener) {
    // onMutation runs before the assignment, so the library's check for changes after the model
    // was added fires before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LibrarySongModel_ onUnbind(
      OnModelUnboundListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LibrarySongModel_ reset() {
    // Puts every field back to its default: listeners and strings to null, songId to 0 and both
    // flags to false. The base then resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSongId(0);
    super.setSongCoverUrl(null);
    super.setSongTitle(null);
    super.setSongArtist(null);
    super.setShowDownloadProgress(false);
    super.setShowAsSelected(false);
    super.setClickListener(null);
    super.setOnLongClickListener(null);
    super.setMenuClickListener(null);
    super.setStopDownloadClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public LibrarySongModel_ showAsSelected(boolean showAsSelected) {
    // Same pattern as every song setter: check the change with onMutation, store the value through
    // the parent's setter, return this for chaining.
    onMutation();
    super.setShowAsSelected(showAsSelected);
    return this;
  }

  @Override
  public LibrarySongModel_ showDownloadProgress(boolean showDownloadProgress) {
    onMutation();
    super.setShowDownloadProgress(showDownloadProgress);
    return this;
  }

  @Override
  public LibrarySongModel_ songArtist(@Nullable String songArtist) {
    onMutation();
    super.setSongArtist(songArtist);
    return this;
  }

  /**
   * The no-argument overloads read back the same values the builder methods set, by calling the
   * parent getters.
   */
  public boolean showAsSelected() {
    return super.getShowAsSelected();
  }

  public boolean showDownloadProgress() {
    return super.getShowDownloadProgress();
  }

  @Nullable
  public String songArtist() {
    return super.getSongArtist();
  }

  @Override
  public LibrarySongModel_ songCoverUrl(@Nullable String songCoverUrl) {
    onMutation();
    super.setSongCoverUrl(songCoverUrl);
    return this;
  }

  @Nullable
  public String songCoverUrl() {
    return super.getSongCoverUrl();
  }

  @Override
  public LibrarySongModel_ songId(int songId) {
    onMutation();
    super.setSongId(songId);
    return this;
  }

  public int songId() {
    return super.getSongId();
  }

  @Override
  public LibrarySongModel_ songTitle(@Nullable String songTitle) {
    onMutation();
    super.setSongTitle(songTitle);
    return this;
  }

  @Nullable
  public String songTitle() {
    return super.getSongTitle();
  }

  @Override
  public LibrarySongModel_ clickListener(
      @Nullable OnModelClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> clickListener) {
    onMutation();
    // A null listener is stored as null rather than wrapped, so equals and hashCode treat it as
    // unset.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      // Adapts the model-aware listener to a plain View.OnClickListener. The wrapper passes the
      // model, holder, clicked view and position to the caller's listener.
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public LibrarySongModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    // A plain View listener is stored as given, with no wrapping.
    super.setClickListener(clickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public LibrarySongModel_ layout(@LayoutRes int layoutRes) {
    // Replaces the resource that getDefaultLayout would give and returns this for chaining.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LibrarySongModel_ menuClickListener(
      @Nullable OnModelClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> menuClickListener) {
    onMutation();
    // Same null and wrapping rules as clickListener, applied to the menu listener.
    if (menuClickListener == null) {
      super.setMenuClickListener(null);
    } else {
      super.setMenuClickListener(new WrappedEpoxyModelClickListener<>(menuClickListener));
    }
    return this;
  }

  @Override
  public LibrarySongModel_ menuClickListener(@Nullable View.OnClickListener menuClickListener) {
    onMutation();
    super.setMenuClickListener(menuClickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener menuClickListener() {
    return super.getMenuClickListener();
  }

  @Override
  public LibrarySongModel_ onLongClickListener(
      @Nullable OnModelLongClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> onLongClickListener) {
    onMutation();
    // The same wrapper class serves as a View.OnLongClickListener here, handing the model and
    // holder to the long-click listener.
    if (onLongClickListener == null) {
      super.setOnLongClickListener(null);
    } else {
      super.setOnLongClickListener(new WrappedEpoxyModelClickListener<>(onLongClickListener));
    }
    return this;
  }

  @Override
  public LibrarySongModel_ onLongClickListener(
      @Nullable View.OnLongClickListener onLongClickListener) {
    onMutation();
    super.setOnLongClickListener(onLongClickListener);
    return this;
  }

  @Nullable
  public View.OnLongClickListener onLongClickListener() {
    return super.getOnLongClickListener();
  }

  @Override
  public LibrarySongModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LibrarySongModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Passes the callback to the base and returns this for chaining; null is allowed, as the
    // annotation shows.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public LibrarySongModel_ stopDownloadClickListener(
      @Nullable OnModelClickListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> stopDownloadClickListener) {
    onMutation();
    // Same null and wrapping rules as the other click setters, applied to the stop-download
    // listener.
    if (stopDownloadClickListener == null) {
      super.setStopDownloadClickListener(null);
    } else {
      super.setStopDownloadClickListener(new WrappedEpoxyModelClickListener<>(stopDownloadClickListener));
    }
    return this;
  }

  @Override
  public LibrarySongModel_ stopDownloadClickListener(
      @Nullable View.OnClickListener stopDownloadClickListener) {
    onMutation();
    super.setStopDownloadClickListener(stopDownloadClickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener stopDownloadClickListener() {
    return super.getStopDownloadClickListener();
  }

  @Override
  public void unbind(LibrarySongModel.LibrarySongViewHolder object) {
    // The parent's unbind runs first, and the unbound hook is called only after that.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, LibrarySongModel.LibrarySongViewHolder object) {
    // The hook runs before the parent's handling, receiving the two percentages followed by the
    // visible height and width in pixels.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LibrarySongModel.LibrarySongViewHolder object) {
    // As with onVisibilityChanged, the hook sees the new state before the parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LibrarySongModel_ show(boolean show) {
    // Delegates to the base show(boolean) and returns this for chaining.
    super.show(show);
    return this;
  }

  @Override
  public LibrarySongModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener) {
    // Stores the hook after onMutation; passing null removes a hook set earlier.
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LibrarySongModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LibrarySongModel_, LibrarySongModel.LibrarySongViewHolder> listener) {
    // Stores the hook after onMutation, like the other three hook setters.
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LibrarySongModel_ id(long id) {
    // Each id overload delegates to the base, which reduces its keys to a single long id, and
    // returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public LibrarySongModel_ id(@androidx.annotation.Nullable Number... ids) {
    // Several numeric keys are combined by the base into one id.
    super.id(ids);
    return this;
  }

  @Override
  public LibrarySongModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LibrarySongModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LibrarySongModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    // A string key plus any number of further string keys are combined by the base into one id.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LibrarySongModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    // A string key and a numeric id are combined by the base into one id.
    super.id(key, id);
    return this;
  }
}
