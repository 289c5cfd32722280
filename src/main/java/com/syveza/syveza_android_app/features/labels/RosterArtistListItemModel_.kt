/*
 * Holds one artist cell for the roster grid. Fluent setters store values in the parent
 * RosterArtistListItemModel, and each calls onMutation so that changes made after the model is
 * added can be caught. equals and hashCode cover the data attributes and only whether each of the
 * four listeners is set, so Epoxy's diffing rebinds a cell when its content or listener presence
 * changes. Binding runs handlePreBind, then the parent bind, then handlePostBind, which fires the
 * bound listener. Unbind and the two visibility callbacks also forward to their stored listeners,
 * so every attribute should be set before addTo.
 */
package com.syveza.syveza_android_app.features.labels

import android.view.View

import androidx.annotation.LayoutRes

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.syveza.syveza_android_app.R

/**
 * The controller creates this concrete subclass. Every setter returns this so calls can chain, and
 * the overloads that take no argument read the same fields back from the parent.
 */
open class `RosterArtistsListModel$RosterArtistListItemModel_` : RosterArtistsListModel.RosterArtistListItemModel(), GeneratedModel<RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>, RosterArtistsListModel_RosterArtistListItemModelBuilder {
  /**
   * Optional lifecycle listeners. Null means no callback, and reset clears all four.
   */
  private var onModelBoundListener_epoxyGeneratedModel: OnModelBoundListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>? = null
  private var onModelUnboundListener_epoxyGeneratedModel: OnModelUnboundListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>? = null
  private var onModelVisibilityStateChangedListener_epoxyGeneratedModel: OnModelVisibilityStateChangedListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>? = null
  private var onModelVisibilityChangedListener_epoxyGeneratedModel: OnModelVisibilityChangedListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>? = null

  /**
   * Registers the model with the controller, and through addWithDebugValidation records its state
   * at this moment so that later binds can detect changes made after adding.
   */
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
  }

  /**
   * Identity, type and parent state are checked first. Listeners are compared only by whether each
   * is set, so swapping one listener instance for another never makes two models unequal.
   * itemClickHandler uses plain equality, and Kotlin lambdas compare by identity, so models
   * holding separate lambda instances are unequal even when the lambdas do the same thing.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is `RosterArtistsListModel$RosterArtistListItemModel_`) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (other.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (other.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (other.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (other.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false
    }
    if (index != other.index) {
      return false
    }
    if (artistId != other.artistId) {
      return false
    }
    if (artistImageUrl != other.artistImageUrl) {
      return false
    }
    if (artistDisplayName != other.artistDisplayName) {
      return false
    }
    if (artistUserName != other.artistUserName) {
      return false
    }
    if (itemClickHandler != other.itemClickHandler) {
      return false
    }

    return true
  }

  /**
   * This layout is used when no layout is set through layout(). It matches the nested class's
   * annotation.
   */
  override fun getDefaultLayout(): Int = R.layout.recycler_item_roster_artist_list_item

  /**
   * Folds in the same fields as equals, in the same order, so equal models hash alike. Each
   * listener contributes 0 or 1: with only the bound listener set, the first step gives 31 *
   * super.hashCode() + 1. A null attribute contributes 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + (if (onModelBoundListener_epoxyGeneratedModel == null) 0 else 1)
    result = 31 * result + (if (onModelUnboundListener_epoxyGeneratedModel == null) 0 else 1)
    result = 31 * result + (if (onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) 0 else 1)
    result = 31 * result + (if (onModelVisibilityChangedListener_epoxyGeneratedModel == null) 0 else 1)
    result = 31 * result + (index?.hashCode() ?: 0)
    result = 31 * result + (artistId?.hashCode() ?: 0)
    result = 31 * result + (artistImageUrl?.hashCode() ?: 0)
    result = 31 * result + (artistDisplayName?.hashCode() ?: 0)
    result = 31 * result + (artistUserName?.hashCode() ?: 0)
    result = 31 * result + (itemClickHandler?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists only the data attributes. Listeners and the click handler are left out, and the parent's
   * description follows the closing brace.
   */
  override fun toString(): String {
    return "RosterArtistsListModel\$RosterArtistListItemModel_{" +
        "index=" + index +
        ", artistId=" + artistId +
        ", artistImageUrl=" + artistImageUrl +
        ", artistDisplayName=" + artistDisplayName +
        ", artistUserName=" + artistUserName +
        "}" + super.toString()
  }

  /**
   * Each data setter calls onMutation before writing, so a change to an already-added model is
   * reported instead of drifting away from the state Epoxy diffed.
   */
  override fun artistDisplayName(artistDisplayName: String?):
      `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    super.artistDisplayName = artistDisplayName
    return this
  }

  override fun artistId(artistId: Int?): `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    super.artistId = artistId
    return this
  }

  override fun artistImageUrl(artistImageUrl: String?): `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    super.artistImageUrl = artistImageUrl
    return this
  }

  override fun artistUserName(artistUserName: String?): `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    super.artistUserName = artistUserName
    return this
  }

  /**
   * Epoxy calls this to get a holder for a newly created item view.
   */
  override fun createNewHolder(): RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder {
    return RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder()
  }

  /**
   * Runs after the parent bind. It fires the bound listener with the adapter position, then checks
   * that neither the bind nor the listener changed the model.
   */
  override fun handlePostBind(
      holder: RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder,
      position: Int) {
    onModelBoundListener_epoxyGeneratedModel?.onModelBound(this, holder, position)
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
  }

  /**
   * Runs before bind and only checks that nothing changed between addTo and this bind. No listener
   * is invoked here.
   */
  override fun handlePreBind(
      viewHolder: EpoxyViewHolder,
      holder: RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder,
      position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  /**
   * Visibility, layout and span-size overrides delegate to the parent and narrow the return type
   * so calls can chain.
   */
  override fun hide(): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.hide()
    return this
  }

  override fun index(index: Int?): `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    super.index = index
    return this
  }

  /**
   * Stores the click callback, which takes an index and a view. The item bind invokes it only when
   * both the callback and index are non-null.
   */
  override fun itemClickHandler(itemClickHandler: ((Int, View) -> Unit)?):
      `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    super.itemClickHandler = itemClickHandler
    return this
  }

  /**
   * Listener setters also call onMutation, because whether a listener is set counts in equals and
   * hashCode.
   */
  override fun onBind(onModelBoundListener: OnModelBoundListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>?):
      `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener
    return this
  }

  override fun onUnbind(onModelUnboundListener: OnModelUnboundListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>?):
      `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener
    return this
  }

  /**
   * Clears every attribute and listener before the parent reset, which returns the model to its
   * initial state for reuse.
   */
  override fun reset(): `RosterArtistsListModel$RosterArtistListItemModel_` {
    onModelBoundListener_epoxyGeneratedModel = null
    onModelUnboundListener_epoxyGeneratedModel = null
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null
    onModelVisibilityChangedListener_epoxyGeneratedModel = null
    index = null
    artistId = null
    artistImageUrl = null
    artistDisplayName = null
    artistUserName = null
    itemClickHandler = null
    super.reset()
    return this
  }

  override fun layout(@LayoutRes layoutRes: Int): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.layout(layoutRes)
    return this
  }

  override fun show(): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.show()
    return this
  }

  override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?):
      `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.spanSizeOverride(spanSizeOverride)
    return this
  }

  /**
   * The parent unbind runs first, then the unbound listener. This mirrors bind, where the bound
   * listener fires last.
   */
  override fun unbind(holder: RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder) {
    super.unbind(holder)
    onModelUnboundListener_epoxyGeneratedModel?.onModelUnbound(this, holder)
  }

  /**
   * These overloads take no argument and return the values the fluent setters stored.
   */
  fun artistDisplayName(): String? {
    return super.artistDisplayName
  }

  fun artistId(): Int? {
    return super.artistId
  }

  fun artistImageUrl(): String? {
    return super.artistImageUrl
  }

  fun artistUserName(): String? {
    return super.artistUserName
  }

  fun index(): Int? {
    return super.index
  }

  fun itemClickHandler(): ((Int, View) -> Unit)? {
    return super.itemClickHandler
  }

  /**
   * Notifies the optional listener before the parent handler, passing the percentages and pixel
   * sizes through unchanged.
   */
  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    holder: RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder
  ) {
    onModelVisibilityChangedListener_epoxyGeneratedModel?.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth)
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder)
  }

  /**
   * State changes use the same order: the listener receives the state code first, then the parent.
   */
  override fun onVisibilityStateChanged(visibilityState: Int,
      holder: RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder) {
    onModelVisibilityStateChangedListener_epoxyGeneratedModel?.onVisibilityStateChanged(this, holder, visibilityState)
    super.onVisibilityStateChanged(visibilityState, holder)
  }

  override fun show(show: Boolean): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.show(show)
    return this
  }

  /**
   * Registers the listener for visibility events. Passing null turns the callback off.
   */
  override fun onVisibilityChanged(model: OnModelVisibilityChangedListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>?):
      `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    onModelVisibilityChangedListener_epoxyGeneratedModel = model
    return this
  }

  override fun onVisibilityStateChanged(model: OnModelVisibilityStateChangedListener<`RosterArtistsListModel$RosterArtistListItemModel_`, RosterArtistsListModel.RosterArtistListItemModel.RosterArtistListItemViewHolder>?):
      `RosterArtistsListModel$RosterArtistListItemModel_` {
    onMutation()
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = model
    return this
  }

  /**
   * The id overloads delegate to the parent's id handling. The controller passes the artist id
   * here, so each cell keeps the same identity across builds.
   */
  override fun id(id: Long): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.id(id)
    return this
  }

  override fun id(vararg ids: kotlin.Number?): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.id(*ids)
    return this
  }

  override fun id(key1: Long, key2: Long): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.id(key1, key2)
    return this
  }

  override fun id(id: CharSequence?): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.id(id, *otherIds)
    return this
  }

  override fun id(key1: CharSequence?, key2: Long): `RosterArtistsListModel$RosterArtistListItemModel_` {
    super.id(key1, key2)
    return this
  }
}
