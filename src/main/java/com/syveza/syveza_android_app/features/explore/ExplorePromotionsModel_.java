/*
 * Adds Epoxy's model contract to ExplorePromotionsModel for the explore promotions row. Chainable
 * setters store the promotion list, the click handler and up to four lifecycle listeners, and each
 * one calls onMutation before it writes. Adding the model to a controller records its state, and
 * the bind hooks later check that the state has not changed since then. equals and hashCode, which
 * Epoxy uses to diff rows, compare the promotions and click handler by value but compare the
 * listeners only by whether they are set. reset clears every field.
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
import com.syveza.syveza_android_app.model.Promotion;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public class ExplorePromotionsModel_ extends ExplorePromotionsModel implements GeneratedModel<ExplorePromotionsModel.Holder>, ExplorePromotionsModelBuilder {
  /**
   * Each listener is optional, and null means no callback. Only whether a listener is set affects
   * equality, not which instance it is.
   */
  private OnModelBoundListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The controller add comes first, and addWithDebugValidation then records the state that the
    // two validate calls in the bind hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExplorePromotionsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExplorePromotionsModel_ that = (ExplorePromotionsModel_) o;
    // Listeners count only by presence. Two models that differ only in which bound-listener lambda
    // they hold are equal, so building a new lambda on each controller pass does not mark the row
    // changed.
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
    // The promotion lists are compared with List.equals, element by element, so an equal list
    // rebuilt from fresh data still matches.
    if (getPromotions() != null ? !getPromotions().equals(that.getPromotions()) : that.getPromotions() != null) {
      return false;
    }
    // Unless the handler's class defines equals, a new handler instance on each build makes
    // otherwise equal models unequal.
    if (getClickHandler() != null ? !getClickHandler().equals(that.getClickHandler()) : that.getClickHandler() != null) {
      return false;
    }
    return true;
  }

  @Override
  public void handlePostBind(final ExplorePromotionsModel.Holder object, int index) {
    // The bound listener runs before the validation, so a listener that changes the model is
    // caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final ExplorePromotionsModel.Holder object, final int position) {
    // This catches a change made after addTo but before the view is bound, using the state
    // recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout applies unless a layout(int) call replaces it.
    return R.layout.recycler_item_explore_promotions;
  }

  @Override
  protected ExplorePromotionsModel.Holder createNewHolder() {
    return new ExplorePromotionsModel.Holder();
  }

  @Override
  public int hashCode() {
    // Each line is result = 31 * result + part, and the ints wrap on overflow. For example, with
    // super hash h, only the bound listener set, and null promotions and handler, the result is
    // 887503681h + 28629151, which is h·31^6 + 31^5.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPromotions() != null ? getPromotions().hashCode() : 0);
    result = 31 * result + (getClickHandler() != null ? getClickHandler().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the promotions are printed. The click handler and listeners are left out, and the base
    // class's text follows the closing brace.
    return "ExplorePromotionsModel_{"
        + "promotions=" + getPromotions()
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ExplorePromotionsModel.Holder object) {
    // The listener is notified after the base class's unbind work has run on the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ExplorePromotionsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ExplorePromotionsModel_ promotions(@Nullable List<Promotion> promotions) {
    // onMutation runs before the write so that Epoxy's mutation check sees the model in its state
    // before the change.
    onMutation();
    super.setPromotions(promotions);
    return this;
  }

  @Nullable
  public List<Promotion> promotions() {
    return super.getPromotions();
  }

  @Override
  public ExplorePromotionsModel_ onBind(
      OnModelBoundListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ExplorePromotionsModel_ onUnbind(
      OnModelUnboundListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ExplorePromotionsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ExplorePromotionsModel.Holder object) {
    // The listener sees the new state before the base class's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ExplorePromotionsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExplorePromotionsModel_, ExplorePromotionsModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ExplorePromotionsModel.Holder object) {
    // The listener gets the model and holder, then the height and width percentages and pixel
    // sizes, in that order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ExplorePromotionsModel_ clickHandler(@Nullable Function1<? super Promotion, Unit> clickHandler) {
    // The handler is stored on the base class, which receives the Promotion taken from the row.
    onMutation();
    super.setClickHandler(clickHandler);
    return this;
  }

  @Nullable
  public Function1<? super Promotion, Unit> clickHandler() {
    return super.getClickHandler();
  }

  @Override
  public ExplorePromotionsModel_ reset() {
    // The four listeners and both base properties are nulled before super.reset, so the model
    // returns to an empty, unbound-listener state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setPromotions(null);
    super.setClickHandler(null);
    super.reset();
    return this;
  }

  @Override
  public ExplorePromotionsModel_ layout(@LayoutRes int layoutRes) {
    // This overrides the layout from getDefaultLayout for this instance.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExplorePromotionsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ id(@androidx.annotation.Nullable Number... ids) {
    // Every id overload passes its keys to the base id logic unchanged and returns this so that
    // calls can be chained.
    super.id(ids);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ExplorePromotionsModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
