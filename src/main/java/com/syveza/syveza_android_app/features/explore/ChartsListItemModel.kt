/*
 * Binds one chart row: bind copies the model's attributes into the Holder's cached views, loads
 * the cover with Glide and wires the row click. The Holder resolves its four views by id through
 * KotlinEpoxyHolder's bind delegate. The click handler receives the cover image view, which also
 * carries the transition name, so both pieces work together for a shared-element transition from
 * this row.
 */
package com.syveza.syveza_android_app.features.explore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

/**
 * An Epoxy model with a holder for representing a `Mixtape` in charts.
 */
@EpoxyModelClass(layout = R.layout.recycler_item_charts_list_item)
abstract class ChartsListItemModel : EpoxyModelWithHolder<ChartsListItemModel.Holder>() {

	@EpoxyAttribute var mixtapeId: Int? = null
	@EpoxyAttribute var transitionName: String? = null
	@EpoxyAttribute var coverImageUrl: String? = null
	@EpoxyAttribute var title: String? = null
	@EpoxyAttribute var subtitle: String? = null
	@EpoxyAttribute var position: Int? = null
	/**
	 * Takes the view to animate from. Bind invokes it with the cover image, not with the row.
	 */
	@EpoxyAttribute var mixtapeClickHandler: ((View) -> Unit?)? = null

	override fun bind(holder: ChartsListItemModel.Holder) {
		ViewCompat.setTransitionName(holder.coverImageView, transitionName)
		holder.titleTextView.text = title
		holder.subtitleTextView.text = subtitle
		// A null position is shown as the text "null", since toString on a nullable Int does not
		// throw.
		holder.positionTextView.text = position.toString()
		val context = holder.coverImageView.context

		// The gray drawable is shown while the cover loads and stays if loading fails, and the
		// image cross-fades in once loaded.
		Glide.with(context)
			.load(coverImageUrl)
			.placeholder(R.drawable.gray_background)
			.error(R.drawable.gray_background)
			.transition(DrawableTransitionOptions.withCrossFade())
			.into(holder.coverImageView)

		// The listener is set again on every bind because holders are recycled between rows. It
		// reads mixtapeClickHandler at click time, and a null handler makes the click do nothing.
		holder.itemView.setOnClickListener {
			this.mixtapeClickHandler?.invoke(holder.coverImageView)
		}
	}

	/**
	 * Holder for caching references to the views in the Epoxy model.
	 */
	class Holder : KotlinEpoxyHolder() {
		val coverImageView by bind<ImageView>(R.id.charts_list_item_cover_image_view)
		val titleTextView by bind<TextView>(R.id.charts_list_item_title_text_view)
		val subtitleTextView by bind<TextView>(R.id.charts_list_item_subtitle_text_view)
		val positionTextView by bind<TextView>(R.id.charts_list_item_position_text_view)
	}
}
