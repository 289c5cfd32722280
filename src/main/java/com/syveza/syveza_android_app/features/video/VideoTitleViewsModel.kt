/*
 * Binds the video's title and its views text into a header row. The views string is shown exactly
 * as given, so any formatting has to be done by whoever sets videoViews.
 */
package com.syveza.syveza_android_app.features.video

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemVideoTitleDescriptionBinding

@EpoxyModelClass(layout = R.layout.recycler_item_video_title_description)
abstract class VideoTitleViewsModel : EpoxyModelWithHolder<VideoTitleViewsModel.VideoTitleViewsViewHolder>() {

    @EpoxyAttribute var videoTitle: String? = null
    @EpoxyAttribute var videoViews: String? = null
    @EpoxyAttribute var mixtapeArtist: String? = null
    @EpoxyAttribute var mixtapeTitle: String? = null

    /**
     * Each value is shown as given, and a null value leaves its text view empty.
     */
    override fun bind(holder: VideoTitleViewsViewHolder) {

        holder.videoTitleText?.text = videoTitle

        holder.videoViewsText?.text = videoViews
    }

    class VideoTitleViewsViewHolder : EpoxyHolder() {
        var videoTitleText: TextView? = null
        var videoViewsText: TextView? = null

        override fun bindView(itemView: View) {
            val binding = RecyclerItemVideoTitleDescriptionBinding.bind(itemView)
            this.videoTitleText = binding.textviewTitle
            // The views text goes into the view that the binding calls textviewDescription.
            this.videoViewsText = binding.textviewDescription
        }
    }
}
