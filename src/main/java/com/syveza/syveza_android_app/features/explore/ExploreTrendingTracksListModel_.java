/*
 * Holds the data for a trending-tracks row and hands it to the parent
 * ExploreTrendingTracksListModel through its setters. The data is a title, a list of
 * TopTracksResponse items, a span count and a click callback. The row's holder uses
 * recycler_item_explore_trending_tracks as its default layout. Each chained setter calls
 * onMutation before it writes. addTo records the model's state, and the pre-bind and post-bind
 * checks use that record to flag changes made after the model joined a controller. Optional bound,
 * unbound and visibility listeners are stored here and called around the parent's own callbacks,
 * while equals and hashCode let Epoxy tell when a row's content changed.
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
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public class ExploreTrendingTracksListModel_ extends ExploreTrendingTracksListModel
		implements GeneratedModel<ExploreTrendingTracksListModel.Holder>, ExploreTrendingTracksListModelBuilder {
	/**
	 * Optional lifecycle and visibility listeners. Each stays null until its setter is called, and
	 * reset clears all four.
	 */
	private OnModelBoundListener<ExploreTrendingTracksListModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<ExploreTrendingTracksListModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<ExploreTrendingTracksListModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<ExploreTrendingTracksListModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

	/**
	 * Adds the model to the controller first, then records its current state so the later
	 * validateStateHasNotChangedSinceAdded checks have a baseline to compare against.
	 */
	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	/**
	 * Listeners count only by whether they are set, so two models holding different listener
	 * objects are still equal when both have one. Span is compared as an int, and the other three
	 * fields use equals, with null matching only null.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ExploreTrendingTracksListModel_)) {
			return false;
		}
		// Compares the base model's own state before this class's fields are checked.
		if (!super.equals(o)) {
			return false;
		}
		ExploreTrendingTracksListModel_ that = (ExploreTrendingTracksListModel_) o;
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
		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
			return false;
		}
		if (getTracks() != null ? !getTracks().equals(that.getTracks()) : that.getTracks() != null) {
			return false;
		}
		if (getSpan() != that.getSpan()) {
			return false;
		}
		// A lambda object without its own equals compares by identity, so passing a fresh lambda
		// on each build makes otherwise identical models unequal.
		if (getTrackItemClickHandler() != null ? !getTrackItemClickHandler().equals(that.getTrackItemClickHandler()) : that.getTrackItemClickHandler() != null) {
			return false;
		}
		return true;
	}

	@Override
	@LayoutRes
	protected int getDefaultLayout() {
		return com.syveza.syveza_android_app.R.layout.recycler_item_explore_trending_tracks;
	}

	/**
	 * Mirrors equals: each listener adds 1 if set and 0 if not. Starting from a base hash h with
	 * only the bound listener set, the four listener steps give 923521h + 29791, which is 31^4·h +
	 * 31^3.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		result = 31 * result + (getTracks() != null ? getTracks().hashCode() : 0);
		result = 31 * result + getSpan();
		result = 31 * result + (getTrackItemClickHandler() != null ? getTrackItemClickHandler().hashCode() : 0);
		return result;
	}

	/**
	 * Leaves out the listeners and the click handler, then appends the base model's own string.
	 */
	@Override
	public String toString() {
		return "ExploreTrendingTracksListModel_{" +
				"title=" + getTitle() +
				", tracks=" + getTracks() +
				", span=" + getSpan() +
				"}" + super.toString();
	}

	@Override
	protected Holder createNewHolder() {
		return new Holder();
	}

	/**
	 * The bound listener runs before the check, so a change the listener itself makes during bind
	 * is also caught.
	 */
	@Override
	public void handlePostBind(final Holder object, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	/**
	 * Catches changes made between addTo and this bind, such as a setter called after the model
	 * was already added.
	 */
	@Override
	public void handlePreBind(final EpoxyViewHolder viewHolder, Holder object, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	/**
	 * show, hide, layout and spanSizeOverride only forward to the base model; they return this
	 * class so a chain can go on to the row-specific setters.
	 */
	@Override
	public ExploreTrendingTracksListModel_ hide() {
		super.hide();
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ExploreTrendingTracksListModel_ onBind(
			OnModelBoundListener<ExploreTrendingTracksListModel_, Holder> onModelBoundListener) {
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ExploreTrendingTracksListModel_ onUnbind(
			OnModelUnboundListener<ExploreTrendingTracksListModel_, Holder> onModelUnboundListener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
		return this;
	}

	/**
	 * Returns every field to its default (listeners, title, tracks and handler to null, span to 0)
	 * before the base model resets its own state.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ExploreTrendingTracksListModel_ reset() {
		this.onModelBoundListener_epoxyGeneratedModel = null;
		this.onModelUnboundListener_epoxyGeneratedModel = null;
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		super.setTitle(null);
		super.setTracks(null);
		super.setSpan(0);
		super.setTrackItemClickHandler(null);
		super.reset();
		return this;
	}

	/**
	 * Every setter here calls onMutation before storing its value, so Epoxy's validation can flag
	 * a change to a model already added to a controller; each returns this for chaining.
	 */
	@SuppressWarnings("unchecked")
	public ExploreTrendingTracksListModel_ span(int span) {
		onMutation();
		super.setSpan(span);
		return this;
	}

	@SuppressWarnings("unchecked")
	public ExploreTrendingTracksListModel_ title(@Nullable String title) {
		onMutation();
		super.setTitle(title);
		return this;
	}

	/**
	 * The handler's two arguments are typed as one TopTracksResponse and a list of them; null is
	 * accepted.
	 */
	@SuppressWarnings("unchecked")
	public ExploreTrendingTracksListModel_ trackItemClickHandler(
			@Nullable Function2<? super TopTracksResponse, ? super List<TopTracksResponse>, Unit> trackItemClickHandler) {
		onMutation();
		super.setTrackItemClickHandler(trackItemClickHandler);
		return this;
	}

	@SuppressWarnings("unchecked")
	public ExploreTrendingTracksListModel_ tracks(@Nullable List<TopTracksResponse> tracks) {
		onMutation();
		super.setTracks(tracks);
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ layout(@LayoutRes int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ show() {
		super.show();
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	/**
	 * The parent unbinds first, and the listener is told afterwards.
	 */
	@Override
	public void unbind(Holder object) {
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}

	/**
	 * The listener is notified before the parent handles the change; onVisibilityStateChanged
	 * below uses the same order.
	 */
	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
								   int visibleHeight, int visibleWidth, Holder object) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Holder object) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ExploreTrendingTracksListModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	/**
	 * Read-only accessors that go through the parent getters; they skip onMutation because they
	 * change nothing.
	 */
	public int span() {
		return super.getSpan();
	}

	@Nullable
	public String title() {
		return super.getTitle();
	}

	@Nullable
	public Function2<? super TopTracksResponse, ? super List<TopTracksResponse>, Unit> trackItemClickHandler(
			) {
		return super.getTrackItemClickHandler();
	}

	@Nullable
	public List<TopTracksResponse> tracks() {
		return super.getTracks();
	}

	@SuppressWarnings("unchecked")
	@Override
	public ExploreTrendingTracksListModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<ExploreTrendingTracksListModel_, Holder> onModelVisibilityChangedListener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ExploreTrendingTracksListModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<ExploreTrendingTracksListModel_, Holder> onModelVisibilityStateChangedListener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
		return this;
	}

	/**
	 * The id overloads forward each key form to the base model and return this class so chaining
	 * keeps its specific setters.
	 */
	@Override
	public ExploreTrendingTracksListModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ id(@androidx.annotation.Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ id(long key1, long key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ id(@androidx.annotation.Nullable CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public ExploreTrendingTracksListModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
		super.id(key1, key2);
		return this;
	}
}
