/*
 * Epoxy model that shows one trending track row: a cover image loaded by Glide with a cross-fade,
 * a title and a subtitle. Epoxy generates a subclass of this abstract class that sets the
 * attributes, and bind copies them into the holder's views. Those views are looked up by id
 * through the bind delegate.
 */
package com.syveza.syveza_android_app.features.explore

import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_explore_trending_track)
abstract class TrendingTrackItemModel : EpoxyModelWithHolder<TrendingTrackItemModel.TrendingTrackItemViewHolder>() {

    /**
     * Position passed to itemClickHandler; while it is null, taps do nothing.
     */
    @EpoxyAttribute
    var index: Int? = null

    @EpoxyAttribute
    var itemClickHandler: ((Int) -> Unit)? = null

    @EpoxyAttribute
    var coverImageUrl: String? = null

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var subtitle: String? = null

    override fun bind(holder: TrendingTrackItemViewHolder) {
        Glide.with(holder.coverImageView.context)
            .load(coverImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.coverImageView)

        holder.titleTextView.text = title
        holder.subtitleTextView.text = subtitle
        // All three views call the same handler with index, so a tap anywhere on the row counts as
        // one click. A null index or a null handler ignores the tap.
        holder.coverImageView.setOnClickListener { index?.let { itemClickHandler?.invoke(it) } }
        holder.titleTextView.setOnClickListener { index?.let { itemClickHandler?.invoke(it) } }
        holder.subtitleTextView.setOnClickListener { index?.let { itemClickHandler?.invoke(it) } }
    }

    class TrendingTrackItemViewHolder : KotlinEpoxyHolder() {
        val coverImageView: ImageView by bind(R.id.trending_track_cover_imageview)
        val titleTextView: TextView by bind(R.id.trending_track_title_textview)
        val subtitleTextView: TextView by bind(R.id.trending_track_subtitle_textview)
    }
}
