/*
 * Binds a video thumbnail card in an Epoxy list. The holder resolves its views by id, and bind
 * sets the click listener, title and pluralised view count. It then starts a Glide image load and
 * rounds the image corners to match the card.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.helpers.StringUtils
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_video_thumbnail)
abstract class VideoThumbnailModel : EpoxyModelWithHolder<VideoThumbnailModel.VideoThumbnailViewHolder>() {

    /**
     * Views are looked up by resource id through the bind delegate from KotlinEpoxyHolder.
     */
    class VideoThumbnailViewHolder : KotlinEpoxyHolder() {
        val videoCard: MaterialCardView by bind(R.id.video_card)
        val videoThumbnailImageView: ShapeableImageView by bind(R.id.imageview_videothumbnail_background)
        val videoTitleTextView: TextView by bind(R.id.textview_videothumbnail_title)
        val videoViewsTextView: TextView  by bind(R.id.textview_videothumbnail_views)
    }

    /**
     * A null value clears any listener left from a previous binding of the reused card.
     */
    @EpoxyAttribute
    var clicklistener: View.OnClickListener? = null

    @EpoxyAttribute
    var thumbnailUrl: String = ""

    @EpoxyAttribute
    var videoTitle: String = ""

    @EpoxyAttribute
    var numOfViews: Int = -1

    override fun bind(holder: VideoThumbnailViewHolder) {
        val context = holder.itemView.context

        holder.itemView.setOnClickListener(clicklistener)

        holder.videoTitleTextView.text= videoTitle
        // getQuantityString picks the plural form from the raw numOfViews and inserts
        // StringUtils.roundWithSuffix of that count as the format argument.
        holder.videoViewsTextView.text = context.resources.getQuantityString(R.plurals.view_count, numOfViews, StringUtils.roundWithSuffix(numOfViews.toLong()))

        // load and apply background thumbnail image
        Glide.with(holder.itemView.context)
                .load(thumbnailUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerInside()
                .into(holder.videoThumbnailImageView)

        // Copies the card's corner radius onto the image's shape model, so the thumbnail corners
        // follow the card. toBuilder keeps the image's other shape settings.
        val cornerRadius = holder.videoCard.radius
        holder.videoThumbnailImageView.shapeAppearanceModel = holder.videoThumbnailImageView.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(cornerRadius)
                .build()
    }
}
