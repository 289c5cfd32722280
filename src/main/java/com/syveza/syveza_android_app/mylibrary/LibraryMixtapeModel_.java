/*
 * Adds list-row plumbing to the mixtape list-item model from the Epoxy library. Each chainable
 * setter calls onMutation before it writes a property through the superclass. Four optional
 * callbacks are stored here, for bind, unbind and visibility events. equals and hashCode combine
 * the superclass result with every displayed property and with whether each callback is set, so a
 * controller diffing two model lists can tell whether a row needs rebinding. The expected order is
 * addTo, then handlePreBind, the superclass bind, handlePostBind and later unbind. The checks in
 * handlePreBind and handlePostBind expect the model's state to be unchanged since it was added.
 */
package com.syveza.syveza_android_app.mylibrary;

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
import com.syveza.syveza_android_app.model.mixtapes.Mixtape;

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify! 
 */
public class LibraryMixtapeModel_ extends LibraryMixtapeModel implements GeneratedModel<LibraryMixtapeModel.LibraryMixtapeViewHolder>, LibraryMixtapeModelBuilder {
  /**
   * Optional lifecycle callbacks set by onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged, and cleared by reset. Only whether each one is null feeds equals and
   * hashCode, never which object it is.
   */
  private OnModelBoundListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model when it is added, so the later validateStateHasNotChangedSinceAdded calls
    // can detect a setter that ran after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LibraryMixtapeModel_)) return false;
    if (!super.equals(o)) return false;
    LibraryMixtapeModel_ that = (LibraryMixtapeModel_) o;
    // Callbacks are compared only by null-ness, so replacing one non-null bound listener with
    // another leaves two models equal and does not by itself cause a rebind.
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
    // Displayed data and click listeners are compared with equals. Listeners set through the
    // OnModelClickListener overloads are stored as WrappedEpoxyModelClickListener objects, so
    // their equality is whatever that wrapper's equals gives.
    if (getMixtape() != null ? !getMixtape().equals(that.getMixtape()) : that.getMixtape() != null) {
      return false;
    }
    if (getMixtapeCoverUrl() != null ? !getMixtapeCoverUrl().equals(that.getMixtapeCoverUrl()) : that.getMixtapeCoverUrl() != null) {
      return false;
    }
    if (getMixtapeTitle() != null ? !getMixtapeTitle().equals(that.getMixtapeTitle()) : that.getMixtapeTitle() != null) {
      return false;
    }
    if (getMixtapeArtist() != null ? !getMixtapeArtist().equals(that.getMixtapeArtist()) : that.getMixtapeArtist() != null) {
      return false;
    }
    if (getShowDownloadProgress() != that.getShowDownloadProgress()) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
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
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 or 0. For example, with super.hashCode() equal to 5 and only a bound
    // listener set, this step gives 31 * 5 + 1 = 156. The next three give 4836, 149916 and
    // 4647396. Int overflow in later steps wraps silently, which is harmless for a hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMixtape() != null ? getMixtape().hashCode() : 0);
    result = 31 * result + (getMixtapeCoverUrl() != null ? getMixtapeCoverUrl().hashCode() : 0);
    result = 31 * result + (getMixtapeTitle() != null ? getMixtapeTitle().hashCode() : 0);
    result = 31 * result + (getMixtapeArtist() != null ? getMixtapeArtist().hashCode() : 0);
    // The download-progress flag counts as 1 when true and 0 when false, matching the direct
    // boolean comparison in equals.
    result = 31 * result + (getShowDownloadProgress() ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getMenuClickListener() != null ? getMenuClickListener().hashCode() : 0);
    result = 31 * result + (getStopDownloadClickListener() != null ? getStopDownloadClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass text is appended after the closing brace, so the shared model state appears
    // after this model's own fields.
    return "LibraryMixtapeModel_{" +
        "mixtape=" + getMixtape() +
        ", mixtapeCoverUrl=" + getMixtapeCoverUrl() +
        ", mixtapeTitle=" + getMixtapeTitle() +
        ", mixtapeArtist=" + getMixtapeArtist() +
        ", showDownloadProgress=" + getShowDownloadProgress() +
        ", clickListener=" + getClickListener() +
        ", menuClickListener=" + getMenuClickListener() +
        ", stopDownloadClickListener=" + getStopDownloadClickListener() +
        "}" + super.toString();
  }

  @Override
  protected LibraryMixtapeModel.LibraryMixtapeViewHolder createNewHolder() {
    // Called for each new row view, so every row gets its own holder and no holder is shared
    // between views.
    return new LibraryMixtapeModel.LibraryMixtapeViewHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used only when no other resource was given through layout(int).
    return R.layout.recycler_item_library_mixtape;
  }

  @Override
  public void handlePostBind(LibraryMixtapeModel.LibraryMixtapeViewHolder object, int position) {
    // The bound listener runs before the validation, so a listener that changes this model during
    // binding is caught by the check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final LibraryMixtapeModel.LibraryMixtapeViewHolder object, final int position) {
    // Runs before binding, so a setter called between addTo and binding is reported before stale
    // data reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LibraryMixtapeModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LibraryMixtapeModel_ mixtape(@Nullable Mixtape mixtape) {
    // onMutation comes before the write, so changing a model that is already added to a controller
    // is reported instead of silently shown. The same pattern guards every property and listener
    // setter below.
    onMutation();
    super.setMixtape(mixtape);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ mixtapeArtist(@Nullable String mixtapeArtist) {
    onMutation();
    super.setMixtapeArtist(mixtapeArtist);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ mixtapeCoverUrl(@Nullable String mixtapeCoverUrl) {
    onMutation();
    super.setMixtapeCoverUrl(mixtapeCoverUrl);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ mixtapeTitle(@Nullable String mixtapeTitle) {
    onMutation();
    super.setMixtapeTitle(mixtapeTitle);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ onBind(
      OnModelBoundListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> listener) {
    onMutation();
    // Listener setters also go through onMutation, because whether each listener is null takes
    // part in equals and hashCode.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LibraryMixtapeModel_ onUnbind(
      OnModelUnboundListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LibraryMixtapeModel_ reset() {
    // Restores every property to null, or false for the progress flag, and clears all callbacks
    // without calling onMutation. super.reset then clears the shared model state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMixtape(null);
    super.setMixtapeCoverUrl(null);
    super.setMixtapeTitle(null);
    super.setMixtapeArtist(null);
    super.setShowDownloadProgress(false);
    super.setClickListener(null);
    super.setMenuClickListener(null);
    super.setStopDownloadClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public LibraryMixtapeModel_ showDownloadProgress(boolean showDownloadProgress) {
    onMutation();
    super.setShowDownloadProgress(showDownloadProgress);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ clickListener(
      @Nullable OnModelClickListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> clickListener) {
    onMutation();
    // Null clears the listener. A model-level listener is wrapped into a plain
    // View.OnClickListener that passes this model and its bound holder along with each click.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public LibraryMixtapeModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ menuClickListener(
      @Nullable OnModelClickListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> menuClickListener) {
    onMutation();
    if (menuClickListener == null) {
      super.setMenuClickListener(null);
    } else {
      // Same wrapping as for the row click. Passing null removes the menu listener instead of
      // wrapping it.
      super.setMenuClickListener(new WrappedEpoxyModelClickListener<>(menuClickListener));
    }
    return this;
  }

  @Override
  public LibraryMixtapeModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LibraryMixtapeModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ stopDownloadClickListener(
      @Nullable OnModelClickListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> stopDownloadClickListener) {
    onMutation();
    if (stopDownloadClickListener == null) {
      super.setStopDownloadClickListener(null);
    } else {
      // Same rule as the other click setters: null clears, non-null is wrapped before being
      // stored.
      super.setStopDownloadClickListener(new WrappedEpoxyModelClickListener<>(stopDownloadClickListener));
    }
    return this;
  }

  @Override
  public void unbind(LibraryMixtapeModel.LibraryMixtapeViewHolder object) {
    // The superclass unbind runs first, so the unbound listener receives a holder that has already
    // been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Nullable
  public Mixtape mixtape() {
    return super.getMixtape();
  }

  @Nullable
  public String mixtapeArtist() {
    return super.getMixtapeArtist();
  }

  @Nullable
  public String mixtapeCoverUrl() {
    return super.getMixtapeCoverUrl();
  }

  @Nullable
  public String mixtapeTitle() {
    return super.getMixtapeTitle();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LibraryMixtapeModel.LibraryMixtapeViewHolder object) {
    // The external listener is notified before the superclass handler, with this model and the
    // holder passed back to it.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      LibraryMixtapeModel.LibraryMixtapeViewHolder object) {
    // Same order as above: the external listener first, then the superclass handling of the new
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LibraryMixtapeModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public boolean showDownloadProgress() {
    return super.getShowDownloadProgress();
  }

  @Override
  public LibraryMixtapeModel_ clickListener(@Nullable android.view.View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ menuClickListener(@Nullable android.view.View.OnClickListener menuClickListener) {
    onMutation();
    super.setMenuClickListener(menuClickListener);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ stopDownloadClickListener(
      @Nullable android.view.View.OnClickListener stopDownloadClickListener) {
    onMutation();
    super.setStopDownloadClickListener(stopDownloadClickListener);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LibraryMixtapeModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LibraryMixtapeModel_, LibraryMixtapeModel.LibraryMixtapeViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Nullable
  public android.view.View.OnClickListener clickListener() {
    // Returns the stored View.OnClickListener. When the model-click overload was used, this is the
    // wrapper, not the listener originally passed in.
    return super.getClickListener();
  }

  @Nullable
  public android.view.View.OnClickListener menuClickListener() {
    return super.getMenuClickListener();
  }

  @Nullable
  public android.view.View.OnClickListener stopDownloadClickListener() {
    return super.getStopDownloadClickListener();
  }

  @Override
  public LibraryMixtapeModel_ id(long id) {
    // Each id overload forwards to the superclass, which derives the row id from its arguments,
    // and returns this typed model so setter calls can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LibraryMixtapeModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }
}
