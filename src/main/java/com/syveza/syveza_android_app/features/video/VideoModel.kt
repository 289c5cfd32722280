/*
 * Binds a video list row with its title, its artist, an optional duration and a thumbnail that
 * Glide loads with a cross-fade and center crop; the whole row is clickable. VideoViewHolder
 * captures the views through RecyclerItemVideoBinding, and bind fills them each time the row is
 * used or reused.
 */
package com.syveza.syveza_android_app.features.video

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemVideoBinding
import com.syveza.syveza_android_app.utils.DateTimeUtils

@EpoxyModelClass(layout = R.layout.recycler_item_video)
abstract class VideoModel : EpoxyModelWithHolder<VideoModel.VideoViewHolder>() {

    @EpoxyAttribute var videoTitle: String? = null
    @EpoxyAttribute var videoArtist: String? = null
    @EpoxyAttribute var videoDuration: Float? = null
    @EpoxyAttribute var videoThumbnail: String? = null
    @EpoxyAttribute var clickListener: View.OnClickListener? = null
    @EpoxyAttribute var lastItem: Boolean = false

    override fun bind(holder: VideoViewHolder) {

        // A null listener clears any listener left over from an earlier binding of this reused
        // row.
        holder.itemView?.setOnClickListener(clickListener)

        holder.titleText?.text = videoTitle

        holder.artistText?.text = videoArtist

        // Visibility is set in both branches so that a recycled row which hid its duration shows
        // it again.
        if (videoDuration == null) {
            holder.durationText?.visibility = View.GONE
        }
        else {
            // The float is truncated, not rounded, before formatting: 125.9 becomes 125.
            holder.durationText?.text = DateTimeUtils.getFormattedTracksRuntime(
                holder.durationText?.context, videoDuration?.toInt() ?: 0)
            holder.durationText?.visibility = View.VISIBLE
        }

        // Both !! assume bindView has already run. Glide loads the image using the row's context
        // and puts it into the thumbnail view.
        Glide.with(holder.itemView!!.context)
            .load(videoThumbnail)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(holder.thumbnailImage!!)
    }

    class VideoViewHolder : EpoxyHolder() {
        var itemView: View? = null

        var thumbnailImage: ImageView? = null

        var titleText: TextView? = null
        var artistText: TextView? = null

        var durationText: TextView? = null

        override fun bindView(itemView: View) {
            val binding = RecyclerItemVideoBinding.bind(itemView)

            this.itemView = binding.layoutVideoItem

            this.titleText = binding.textviewVideothumbnailTitle
            this.artistText = binding.textviewVideoArtist

            this.durationText = binding.textviewVideoDuration

            this.thumbnailImage = binding.imageviewVideoThumbnail
        }
    }

}
