package com.syveza.syveza_android_app.features.video

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R

@EpoxyModelClass(layout = R.layout.recycler_item_video_title_description)
abstract class VideoTitleDescriptionModel : EpoxyModelWithHolder<VideoTitleDescriptionModel.VideoTitleDescriptionViewHolder>() {
    @EpoxyAttribute
    var videoTitle: String? = null

    @EpoxyAttribute
    var videoDescription: String? = null

    @EpoxyAttribute
    var mixtapeTitle: String? = null

    @EpoxyAttribute
    var mixtapeArtist: String? = null

    /**
     * A blank description with either mixtape field null clears the description text, so a
     * recycled holder shows nothing from its previous bind.
     */
    override fun bind(holder: VideoTitleDescriptionViewHolder) {
        holder.videoTitleText?.text = videoTitle

        // Without a description, fall back to a text built from the mixtape artist and title
        if (videoDescription.isNullOrBlank() && mixtapeTitle != null && mixtapeArtist != null) {
            // The artist fills the first format argument of default_video_description and the
            // title fills the second.
            holder.videoDescriptionText?.text = holder.videoDescriptionText?.context?.getString(
                R.string.default_video_description,
                mixtapeArtist,
                mixtapeTitle
            )
        } else if (!videoDescription.isNullOrBlank()) {
            holder.videoDescriptionText?.text = videoDescription
        } else {
            holder.videoDescriptionText?.text = null
        }
    }

    class VideoTitleDescriptionViewHolder : EpoxyHolder() {
        var videoTitleText: TextView? = null
        var videoDescriptionText: TextView? = null

        /**
         * Views are looked up once per holder. A missing id leaves its field null, and the safe
         * calls in bind then skip it.
         */
        override fun bindView(itemView: View) {
            videoTitleText = itemView.findViewById(R.id.textview_title)
            videoDescriptionText = itemView.findViewById(R.id.textview_description)
        }
    }
}
