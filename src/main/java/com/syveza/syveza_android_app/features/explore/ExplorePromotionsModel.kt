/*
 * Shows promotions in an image carousel. The image listener loads the promotion at each page
 * position with Glide and a cross-fade. The click listener passes the tapped promotion to
 * clickHandler, and the page count comes from the list size.
 */
package com.syveza.syveza_android_app.features.explore

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.model.Promotion
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder
import com.synnapps.carouselview.CarouselView
import com.synnapps.carouselview.ImageClickListener
import com.synnapps.carouselview.ImageListener

@EpoxyModelClass(layout = R.layout.recycler_item_explore_promotions)
abstract class ExplorePromotionsModel : EpoxyModelWithHolder<ExplorePromotionsModel.Holder>() {

  @EpoxyAttribute
  var promotions: List<Promotion>? = null

  @EpoxyAttribute
  var clickHandler: ((Promotion) -> Unit)? = null

  override fun bind(holder: Holder) {
    val imageListener = ImageListener { position, imageView ->
      val promotion = promotions?.get(position)
      Glide.with(imageView.context)
        .load(promotion?.imageUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imageView)
    }

    val imageClickListener = ImageClickListener { index ->
      promotions?.get(index)?.let {
        clickHandler?.invoke(it)
      }
    }

    holder.carouselView.setImageListener(imageListener)
    holder.carouselView.setImageClickListener(imageClickListener)
    // A null list gives zero pages.
    holder.carouselView.pageCount = promotions?.size ?: 0
  }

  class Holder : KotlinEpoxyHolder() {
    val carouselView by bind<CarouselView>(R.id.explore_promotions_carousel_view)
  }
}
