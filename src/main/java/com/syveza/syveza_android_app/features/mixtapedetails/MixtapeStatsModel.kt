/*
 * Epoxy row model that shows a mixtape's view, stream and download counts, received already
 * formatted as strings. Bind writes each attribute into the matching text view, which the holder
 * finds by id.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_mixtape_stats)
abstract class MixtapeStatsModel : EpoxyModelWithHolder<MixtapeStatsModel.MixtapeStatsViewHolder>() {
    /**
     * All three default to empty strings, so a row bound before the counts are set shows blank
     * fields.
     */
    @EpoxyAttribute
    var views: String = ""
    @EpoxyAttribute
    var streams: String = ""
    @EpoxyAttribute
    var downloads: String = ""

    override fun bind(holder: MixtapeStatsViewHolder) {
        super.bind(holder)
        holder.viewsTextView.text = views
        holder.streamsTextView.text = streams
        holder.downloadsTextView.text = downloads
    }

    class MixtapeStatsViewHolder : KotlinEpoxyHolder() {
        val viewsTextView by bind<TextView>(R.id.textview_mixtapeinfo_views)
        val streamsTextView by bind<TextView>(R.id.textview_mixtapeinfo_streams)
        val downloadsTextView by bind<TextView>(R.id.textview_mixtapeinfo_downloads)
    }
}
