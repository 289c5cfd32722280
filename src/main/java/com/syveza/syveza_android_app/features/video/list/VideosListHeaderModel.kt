/*
 * Shows a section header in an Epoxy video list: the Epoxy-generated subclass of this model
 * carries the title, and bind writes it to the holder's TextView.
 */
package com.syveza.syveza_android_app.features.video.list

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_videos_section_header)
abstract class VideosListHeaderModel : EpoxyModelWithHolder<VideosListHeaderModel.VideosListHeaderHolder>() {

    @EpoxyAttribute
    var title: String = ""

    override fun bind(holder: VideosListHeaderHolder) {
        // Blank titles such as "  " collapse the header with GONE; VISIBLE is set again because a
        // recycled view may have been hidden by an earlier bind.
        if (title.isBlank()) {
            holder.titleTextView.visibility = View.GONE
        } else {
            holder.titleTextView.visibility = View.VISIBLE
            holder.titleTextView.text = title
        }
    }

    class VideosListHeaderHolder : KotlinEpoxyHolder() {
        val titleTextView by bind<TextView>(R.id.textview_header_title)
    }
}
