/*
 * Binds a section header whose header text and optional action text come from string resource ids.
 * After bindView has captured both text views, bind sets the header text and the action's text and
 * listener. It then shows or hides the action according to showActionButton.
 */
package com.syveza.syveza_android_app.shared

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemHeaderBinding

@EpoxyModelClass(layout = R.layout.recycler_item_header)
abstract class HeaderModel : EpoxyModelWithHolder<HeaderModel.HeaderViewHolder>() {
  @EpoxyAttribute
  @StringRes
  var headerText: Int = 0

  @EpoxyAttribute
  @StringRes
  var actionText: Int = 0

  @EpoxyAttribute
  var clickListener: View.OnClickListener? = null

  @EpoxyAttribute
  var showActionButton: Boolean = false

  override fun bind(holder: HeaderViewHolder) {
    // headerText must name a real string resource, because setText with an id such as the default
    // 0 throws.
    holder.headerTextView?.setText(headerText)
    // When actionText is 0 the text is left unchanged, so a reused view keeps the action text from
    // its previous bind.
    if (actionText != 0) holder.actionButtonTextView?.setText(actionText)
    holder.actionButtonTextView?.setOnClickListener(clickListener)
    // Both branches set visibility, so a reused view never carries over the previous header's
    // action state.
    if (showActionButton) holder.actionButtonTextView?.visibility = View.VISIBLE
    else holder.actionButtonTextView?.visibility = View.GONE
  }

  class HeaderViewHolder : EpoxyHolder() {
    var headerTextView: TextView? = null
    var actionButtonTextView: TextView? = null
    override fun bindView(itemView: View) {
      with(RecyclerItemHeaderBinding.bind(itemView)) {
        this@HeaderViewHolder.run {
          headerTextView = textviewRecycleritemHeadertext
          actionButtonTextView = textviewRecycleritemHeaderactionbutton
        }
      }
    }
  }
}
