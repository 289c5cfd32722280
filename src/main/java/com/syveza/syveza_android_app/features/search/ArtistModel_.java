/*
 * Artist row model for a list of search results. It extends ArtistModel with chained setters,
 * supplies the ArtistViewHolder and the default layout, and defines equals and hashCode over the
 * shown fields so the controller can tell when a row must be rebound. Optional bound, unbound and
 * visibility listeners are stored here and called around the base class's own callbacks. addTo,
 * handlePreBind and handlePostBind use the base class's checks to catch changes to this model's
 * state after it has been added to a controller.
 */
package com.syveza.syveza_android_app.features.search;

import android.content.Context;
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

import org.jetbrains.annotations.Nullable;

public class ArtistModel_ extends ArtistModel implements GeneratedModel<ArtistModel.ArtistViewHolder>, ArtistModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Null means none. reset clears all four, and equals and hashCode look only
   * at whether each one is set.
   */
  private OnModelBoundListener<ArtistModel_, ArtistModel.ArtistViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArtistModel_, ArtistModel.ArtistViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArtistModel_, ArtistModel.ArtistViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArtistModel_, ArtistModel.ArtistViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ArtistModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already attached to the controller. It records the
    // state that the later validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  protected ArtistModel.ArtistViewHolder createNewHolder() {
    return new ArtistModel.ArtistViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    // The four listener fields count only by whether they are null, so swapping one non-null
    // listener for another keeps two models equal. The strings, the click listener and the context
    // are compared with equals. artistId and lastItem are compared by value.
    if (o == this) return true;
    if (!(o instanceof ArtistModel_)) return false;
    // The base class's own comparison must pass before any field of this class is checked.
    if (!super.equals(o)) return false;
    ArtistModel_ that = (ArtistModel_) o;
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
    if (getArtistDisplayName() != null ? !getArtistDisplayName().equals(that.getArtistDisplayName()) : that.getArtistDisplayName() != null) {
      return false;
    }
    if (getArtistUsername() != null ? !getArtistUsername().equals(that.getArtistUsername()) : that.getArtistUsername() != null) {
      return false;
    }
    if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
      return false;
    }
    if (getArtistId() != that.getArtistId()) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getLastItem() != that.getLastItem()) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless a different one is set through layout(int).
    return R.layout.search_item_artist;
  }

  @Override
  public int hashCode() {
    // Matches equals: each listener adds 1 if it is set and 0 if not, and every step multiplies
    // the running value by 31 before adding the next term. For example, if the running value is r
    // before the artistId step and artistId is 3, it becomes 31r + 3. A null click listener then
    // gives 31(31r + 3), and lastItem true adds 1 after the next multiplication. The int
    // arithmetic may wrap on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getArtistDisplayName() != null ? getArtistDisplayName().hashCode() : 0);
    result = 31 * result + (getArtistUsername() != null ? getArtistUsername().hashCode() : 0);
    result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
    result = 31 * result + getArtistId();
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getLastItem() ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out. The base class's string is appended after the closing brace.
    return "ArtistModel_{"
        + "artistDisplayName=" + getArtistDisplayName()
        + ", artistUsername=" + getArtistUsername()
        + ", avatarUrl=" + getAvatarUrl()
        + ", artistId=" + getArtistId()
        + ", clickListener=" + getClickListener()
        + ", lastItem=" + getLastItem()
        + ", context=" + context
        + "}"
        + super.toString();
  }

  /**
   * Each setter calls onMutation before it writes, so the base class can flag a change made after
   * the model was added. Each setter returns this for chaining.
   */
  public ArtistModel_ artistDisplayName(@Nullable String artistDisplayName) {
    onMutation();
    super.setArtistDisplayName(artistDisplayName);
    return this;
  }

  @Nullable
  public String artistDisplayName() {
    return super.getArtistDisplayName();
  }

  public ArtistModel_ artistId(int artistId) {
    onMutation();
    super.setArtistId(artistId);
    return this;
  }

  public int artistId() {
    return super.getArtistId();
  }

  public ArtistModel_ artistUsername(@Nullable String artistUsername) {
    onMutation();
    super.setArtistUsername(artistUsername);
    return this;
  }

  @Nullable
  public String artistUsername() {
    return super.getArtistUsername();
  }

  public ArtistModel_ avatarUrl(@Nullable String avatarUrl) {
    onMutation();
    super.setAvatarUrl(avatarUrl);
    return this;
  }

  @Nullable
  public String avatarUrl() {
    return super.getAvatarUrl();
  }

  /**
   * Writes the field directly instead of going through a base-class setter. context is still
   * included in equals, hashCode and reset.
   */
  public ArtistModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  public Context context() {
    return this.context;
  }

  public ArtistModel_ lastItem(boolean lastItem) {
    onMutation();
    super.setLastItem(lastItem);
    return this;
  }

  public boolean lastItem() {
    return super.getLastItem();
  }

  /**
   * Each id overload only delegates to the base class and narrows the return type so calls can be
   * chained.
   */
  @Override
  public ArtistModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ArtistModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArtistModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ArtistModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArtistModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ArtistModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ArtistModel_ onBind(OnModelBoundListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ArtistModel_ onUnbind(OnModelUnboundListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ArtistModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ArtistModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ArtistModel_, ArtistModel.ArtistViewHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ArtistModel.ArtistViewHolder object) {
    // The registered listener runs before the base class's own visibility handling. It receives
    // this model and the holder.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ArtistModel.ArtistViewHolder object) {
    // As with onVisibilityChanged, the listener is called first and the base class after it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArtistModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public ArtistModel_ clickListener(@Nullable OnModelClickListener<ArtistModel_, ArtistModel.ArtistViewHolder> clickListener) {
    onMutation();
    // A null clears the click listener. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener and stored in the same field as the other overload, so whichever
    // overload is called last wins.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public ArtistModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ArtistModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArtistModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArtistModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ArtistModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ArtistModel_ reset() {
    // Returns every field, listener and the context to its default value (null, 0 or false) before
    // the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setArtistDisplayName(null);
    super.setArtistUsername(null);
    super.setAvatarUrl(null);
    super.setArtistId(0);
    super.setClickListener(null);
    super.setLastItem(false);
    this.context = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(ArtistModel.ArtistViewHolder object) {
    // The base unbind runs before the unbound listener. This is the reverse of the order used for
    // the visibility callbacks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(final ArtistModel.ArtistViewHolder object, int position) {
    // The bound listener runs before the validation check, so any change the listener makes to
    // this model is reported with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, ArtistModel.ArtistViewHolder object,
      final int position) {
    // Before binding, checks that nothing changed this model between addTo and this point.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
