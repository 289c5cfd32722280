/*
 * Binds a standard list row in the same way as the large variant: the holder pulls its views out
 * of the view binding, and bind pushes the texts and click listener onto them and loads the image
 * with Glide. Unlike the large row, it does not touch margins, and it shows gray_background while
 * the image loads as well as when the load fails.
 */
package com.syveza.syveza_android_app.shared

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemGeneralBinding

@EpoxyModelClass(layout = R.layout.recycler_item_general)
abstract class GeneralItemModel : EpoxyModelWithHolder<GeneralItemModel.GeneralViewHolder>() {
  @EpoxyAttribute
  var clickListener: View.OnClickListener? = null

  @EpoxyAttribute
  var primaryText: String? = null

  @EpoxyAttribute
  var secondaryText: String? = null

  @EpoxyAttribute
  var imageUrl: String? = null

  @EpoxyAttribute
  var itemId: String? = null

  @EpoxyAttribute
  var lastItem: Boolean = false

  @EpoxyAttribute
  var dividerInset: Int = 0

  override fun bind(holder: GeneralViewHolder) {
    // The listener goes on the view stored as itemView, which is generalItemLayout. A null
    // listener clears one left by an earlier row.
    holder.itemView.setOnClickListener(clickListener)
    holder.primaryTextView?.text = primaryText
    holder.secondaryTextView?.text = secondaryText

    Glide.with(holder.itemView.context)
      .load(imageUrl)
      .placeholder(R.drawable.gray_background)
      .error(R.drawable.gray_background)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(holder.imageView!!)

    // Alpha is reset to fully opaque on every bind, so a recycled view shows its image undimmed
    // whatever alpha it carried before.
    holder.imageView?.alpha = 1f
  }

  class GeneralViewHolder : EpoxyHolder() {
    lateinit var itemView: View
    var primaryTextView: TextView? = null
    var secondaryTextView: TextView? = null
    var imageView: ImageView? = null
    var metaDataLayout: LinearLayout? = null

    override fun bindView(itemView: View) {
      with (RecyclerItemGeneralBinding.bind(itemView)) {
        this@GeneralViewHolder.run {
          // itemView is taken from generalItemLayout rather than from the binding root, so bind's
          // listener and Glide context use that view.
          this.itemView = generalItemLayout
          primaryTextView = textviewRecycleritemPrimarytext
          secondaryTextView = textviewRecycleritemSecondarytext
          imageView = imageviewRecycleritem
          metaDataLayout = metadataLayout
        }
      }
    }
  }
}
