/*
 * Shows a video's description in a single text row. When no description is given, it falls back to
 * a generated line built from the attached mixtape's artist and title.
 */
package com.syveza.syveza_android_app.features.video

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemVideoDescriptionBinding

@EpoxyModelClass(layout = R.layout.recycler_item_video_description)
abstract class VideoDescriptionModel : EpoxyModelWithHolder<VideoDescriptionModel.VideoDescriptionViewHolder>() {

    @EpoxyAttribute
    var mixtapeArtist: String? = null

    @EpoxyAttribute
    var videoDescription: String? = null

    @EpoxyAttribute
    var videoTitle: String? = null

    @EpoxyAttribute
    var mixtapeTitle: String? = null

    override fun bind(holder: VideoDescriptionViewHolder) {
        // The fallback needs all three conditions. For example, description "  " with artist "A"
        // and title "T" formats default_video_description with "A" and "T". If either mixtape
        // value is null, the else branch runs and the blank or null description is shown as it is.
        if (videoDescription.isNullOrBlank() && mixtapeTitle != null && mixtapeArtist != null) {
            holder.videoDescriptionText?.text = holder.videoDescriptionText?.context?.getString(
                R.string.default_video_description, mixtapeArtist, mixtapeTitle)
        }
        else {
            holder.videoDescriptionText?.text = videoDescription
        }
    }

    class VideoDescriptionViewHolder : EpoxyHolder() {
        var videoDescriptionText: TextView? = null

        override fun bindView(itemView: View) {
            val binding = RecyclerItemVideoDescriptionBinding.bind(itemView)
            this.videoDescriptionText = binding.textviewDescription
        }
    }
}
