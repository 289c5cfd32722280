/*
 * Builds the Epoxy list row for the library filter bar. The row holds whether the app is offline,
 * whether the downloaded-only filter is shown and checked, and the listeners for its checkbox,
 * text field, touch and editor actions. Each setter calls onMutation, stores the value on this
 * class or through a superclass setter, and returns this so calls chain. equals and hashCode cover
 * the same state, so Epoxy's diffing can tell whether a rebuilt row differs. The hash also feeds
 * the validation that addTo arms and that the pre- and post-bind hooks check, while bind, unbind
 * and visibility events reach the optional lifecycle listeners kept here.
 */
package com.syveza.syveza_android_app.mylibrary;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.syveza.syveza_android_app.R;

import org.jetbrains.annotations.Nullable;

public class LibraryFiltersModel_ extends LibraryFiltersModel
    implements GeneratedModel<LibraryFiltersModel.LibraryFiltersViewHolder>, LibraryFiltersModelBuilder {
  /**
   * Optional lifecycle listeners set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each stays null until set, and reset clears all four.
   */
  private OnModelBoundListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo has registered the model and keeps the hash seen at this point, which
    // handlePreBind and handlePostBind later compare against to detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LibraryFiltersModel_)) return false;
    if (!super.equals(o)) return false;
    LibraryFiltersModel_ that = (LibraryFiltersModel_) o;
    // The four lifecycle listeners count only by whether they are set, not by identity, so
    // replacing one listener with another leaves two models equal, while going from null to a
    // listener or back does not.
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
    if (isOffline != that.isOffline) {
      return false;
    }
    // The view listeners are compared with equals, so a newly created listener object that does
    // not override equals makes the two models differ even if it behaves the same.
    if (getCheckChangeListener() != null ? !getCheckChangeListener().equals(that.getCheckChangeListener()) : that.getCheckChangeListener() != null) {
      return false;
    }
    if (getOnTextChangeListener() != null ? !getOnTextChangeListener().equals(that.getOnTextChangeListener()) : that.getOnTextChangeListener() != null) {
      return false;
    }
    if (getOnTouchListener() != null ? !getOnTouchListener().equals(that.getOnTouchListener()) : that.getOnTouchListener() != null) {
      return false;
    }
    if (getOnEditorActionListener() != null ? !getOnEditorActionListener().equals(that.getOnEditorActionListener()) : that.getOnEditorActionListener() != null) {
      return false;
    }
    if (getShowDownloadedOnlyFilter() != that.getShowDownloadedOnlyFilter()) {
      return false;
    }
    if (isDownloadFilterChecked != that.isDownloadFilterChecked) {
      return false;
    }
    return true;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.layout_library_filters;
  }

  @Override
  public int hashCode() {
    // Mixes in the same fields that equals checks, in the same order, with lifecycle listeners
    // reduced to 1 or 0 for presence, so equal models get equal hashes; for example, with every
    // listener null and only isOffline true, the result is h·31^11 + 31^6 in wrapping int
    // arithmetic, where h is the superclass hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isOffline ? 1 : 0);
    result = 31 * result + (getCheckChangeListener() != null ? getCheckChangeListener().hashCode() : 0);
    result = 31 * result + (getOnTextChangeListener() != null ? getOnTextChangeListener().hashCode() : 0);
    result = 31 * result + (getOnTouchListener() != null ? getOnTouchListener().hashCode() : 0);
    result = 31 * result + (getOnEditorActionListener() != null ? getOnEditorActionListener().hashCode() : 0);
    result = 31 * result + (getShowDownloadedOnlyFilter() ? 1 : 0);
    result = 31 * result + (isDownloadFilterChecked ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the field values but leaves out the four lifecycle listeners, then appends the
    // superclass text after the closing brace.
    return "LibraryFiltersModel_{" +
        "isOffline=" + isOffline +
        ", checkChangeListener=" + getCheckChangeListener() +
        ", onTextChangeListener=" + getOnTextChangeListener() +
        ", onTouchListener=" + getOnTouchListener() +
        ", onEditorActionListener=" + getOnEditorActionListener() +
        ", showDownloadedOnlyFilter=" + getShowDownloadedOnlyFilter() +
        ", isDownloadFilterChecked=" + isDownloadFilterChecked +
        "}" + super.toString();
  }

  @Override
  protected LibraryFiltersViewHolder createNewHolder() {
    return new LibraryFiltersViewHolder();
  }

  @Override
  public void handlePostBind(final LibraryFiltersViewHolder object, int position) {
    // The bound listener runs before the check, so if it changes the model the validation below
    // catches it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, LibraryFiltersViewHolder object,
      int position) {
    // Runs before the view is bound and catches changes made between addTo and binding, while
    // handlePostBind catches changes made during the bind itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LibraryFiltersModel_ hide() {
    // hide, show, layout, spanSizeOverride and the id overloads only call the superclass and
    // narrow the return type to this class, so a chain keeps access to the builder methods; unlike
    // the field setters, they do not call onMutation here.
    super.hide();
    return this;
  }

  @Override
  public LibraryFiltersModel_ isDownloadFilterChecked(boolean isDownloadFilterChecked) {
    // As in every field setter here, onMutation comes first so the base model can refuse a change
    // once the model has been added to a controller; then the value is stored and this is returned
    // for chaining.
    onMutation();
    this.isDownloadFilterChecked = isDownloadFilterChecked;
    return this;
  }

  public boolean isDownloadFilterChecked() {
    return isDownloadFilterChecked;
  }

  @Override
  public LibraryFiltersModel_ isOffline(boolean isOffline) {
    onMutation();
    this.isOffline = isOffline;
    return this;
  }

  public boolean isOffline() {
    return isOffline;
  }

  @Override
  public LibraryFiltersModel_ onBind(
      OnModelBoundListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public LibraryFiltersModel_ onEditorActionListener(
      @Nullable TextView.OnEditorActionListener onEditorActionListener) {
    onMutation();
    // The listener lives in the superclass rather than in a field of this class, so equals,
    // hashCode and the getter below all read it back through getOnEditorActionListener.
    super.setOnEditorActionListener(onEditorActionListener);
    return this;
  }

  @Nullable
  public TextView.OnEditorActionListener onEditorActionListener() {
    return super.getOnEditorActionListener();
  }

  @Override
  public LibraryFiltersModel_ onTextChangeListener(@Nullable TextWatcher onTextChangeListener) {
    onMutation();
    super.setOnTextChangeListener(onTextChangeListener);
    return this;
  }

  @Nullable
  public TextWatcher onTextChangeListener() {
    return super.getOnTextChangeListener();
  }

  @Override
  public LibraryFiltersModel_ onTouchListener(@Nullable View.OnTouchListener onTouchListener) {
    onMutation();
    super.setOnTouchListener(onTouchListener);
    return this;
  }

  @Nullable
  public View.OnTouchListener onTouchListener() {
    return super.getOnTouchListener();
  }

  @Override
  public LibraryFiltersModel_ onUnbind(
      OnModelUnboundListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public LibraryFiltersModel_ reset() {
    // Clears every lifecycle listener and field back to null or false before super.reset clears
    // the base model's own state, so a reused model starts from defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    isOffline = false;
    super.setCheckChangeListener(null);
    super.setOnTextChangeListener(null);
    super.setOnTouchListener(null);
    super.setOnEditorActionListener(null);
    super.setShowDownloadedOnlyFilter(false);
    isDownloadFilterChecked = false;
    super.reset();
    return this;
  }

  @Override
  public LibraryFiltersModel_ showDownloadedOnlyFilter(boolean showDownloadedOnlyFilter) {
    onMutation();
    super.setShowDownloadedOnlyFilter(showDownloadedOnlyFilter);
    return this;
  }

  public boolean showDownloadedOnlyFilter() {
    return super.getShowDownloadedOnlyFilter();
  }

  @Override
  public LibraryFiltersModel_ checkChangeListener(
      @Nullable OnModelCheckedChangeListener<LibraryFiltersModel_, LibraryFiltersViewHolder> checkChangeListener) {
    onMutation();
    // A null listener clears the slot; a non-null OnModelCheckedChangeListener is wrapped so that
    // the CompoundButton callback reaches it together with this model and its holder.
    if (checkChangeListener == null) {
      super.setCheckChangeListener(null);
    }
    else {
      super.setCheckChangeListener(new WrappedEpoxyModelCheckedChangeListener<LibraryFiltersModel_, LibraryFiltersViewHolder>(checkChangeListener));
    }
    return this;
  }

  @Override
  public LibraryFiltersModel_ checkChangeListener(
      @Nullable CompoundButton.OnCheckedChangeListener checkChangeListener) {
    onMutation();
    // Stores the plain listener as is; both checkChangeListener overloads write the same
    // superclass slot, so the later call replaces whatever the other one set.
    super.setCheckChangeListener(checkChangeListener);
    return this;
  }

  @Nullable
  public CompoundButton.OnCheckedChangeListener checkChangeListener() {
    return super.getCheckChangeListener();
  }

  @Override
  public LibraryFiltersModel_ layout(@LayoutRes int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public LibraryFiltersModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
    return this;
  }

  @Override
  public LibraryFiltersModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LibraryFiltersModel_, LibraryFiltersViewHolder> onVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public LibraryFiltersModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LibraryFiltersModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void unbind(LibraryFiltersViewHolder object) {
    // The base unbind runs first, so the unbound listener sees the holder only after the
    // superclass has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LibraryFiltersViewHolder object) {
    // The listener is told about each visibility change before the superclass handler runs, and
    // the percentages and pixel sizes pass through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LibraryFiltersViewHolder object) {
    // The state listener is notified first, then the superclass handler, the same order used for
    // onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public LibraryFiltersModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LibraryFiltersModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LibraryFiltersModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public LibraryFiltersModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LibraryFiltersModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LibraryFiltersModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LibraryFiltersModel_ show(boolean show) {
    super.show(show);
    return this;
  }
}
