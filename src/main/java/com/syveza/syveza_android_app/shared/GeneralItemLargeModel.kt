/*
 * Binds a large list row. Epoxy sets the attributes, and the holder captures the row's views from
 * the view binding once. bind then copies the texts, the click listener and the bottom margin onto
 * those views and starts an image load with Glide. bindView must have run on the holder before
 * bind, because bind reads the views it stores.
 */
package com.syveza.syveza_android_app.shared

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemGeneralLargeBinding
import com.syveza.syveza_android_app.utils.getPx

@EpoxyModelClass(layout = R.layout.recycler_item_general_large)
abstract class GeneralItemLargeModel : EpoxyModelWithHolder<GeneralItemLargeModel.GeneralViewHolderLarge>() {
  @EpoxyAttribute
  var clickListener: View.OnClickListener? = null

  @EpoxyAttribute
  var primaryText: String? = null

  @EpoxyAttribute
  var secondaryText: String? = null

  @EpoxyAttribute
  var imageUrl: String? = null

  @EpoxyAttribute
  var addBottomMargin: Boolean = true

  @EpoxyAttribute
  var itemId: String? = null

  /**
   * The bottom margin is written on every bind; with addBottomMargin false it is cleared to zero.
   */
  override fun bind(holder: GeneralViewHolderLarge) {
    if (addBottomMargin) {
      // The cast requires the row's parent to be a RecyclerView. Holders are reused across rows,
      // so a margin set here would stay on later rows unless the other branch reset it.
      val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
      params.bottomMargin = getPx(8)
      holder.itemView.layoutParams = params
    } else {
      val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
      params.bottomMargin = 0
      holder.itemView.layoutParams = params
    }
    // A null clickListener clears any listener left from the row this view showed before.
    holder.itemView.setOnClickListener(clickListener)
    holder.primaryTextView?.text = primaryText
    holder.secondaryTextView?.text = secondaryText

    // Loads imageUrl into the image view with a cross-fade, and a failed load shows
    // gray_background. imageView is read with !!, so the layout must supply that view.
    Glide.with(holder.itemView.context)
      .load(imageUrl)
      .error(R.drawable.gray_background)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(holder.imageView!!)
  }

  class GeneralViewHolderLarge : EpoxyHolder() {
    lateinit var itemView: View
    var primaryTextView: TextView? = null
    var secondaryTextView: TextView? = null
    var imageView: ImageView? = null
    override fun bindView(itemView: View) {
      // Captures the views once per holder. The binding root becomes itemView, which bind uses for
      // the click listener, the margin and the Glide context.
      with(RecyclerItemGeneralLargeBinding.bind(itemView)) {
        this@GeneralViewHolderLarge.run {
          this.itemView = root
          primaryTextView = textviewRecycleritemPrimarytext
          secondaryTextView = textviewRecycleritemSecondarytext
          imageView = imageviewRecycleritem
        }
      }
    }
  }
}
