/*
 * Epoxy model for one song row in the listening history. Binding fills the title and artist and
 * attaches the row click listener. Licensed songs use the theme's primary and secondary text
 * colors, and unlicensed songs use a fixed light color. The cover is loaded with Glide, or cleared
 * when there is no URL. When the row becomes visible, the model reports its songId to the
 * controller held in adapter.
 */
package com.syveza.syveza_android_app.mylibrary.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.extensions.resolveColorAttr
import com.syveza.syveza_android_app.model.ListeningHistory
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

/**
 * History data model for displaying RecyclerView items about track history & listening events.
 */
@EpoxyModelClass(layout = R.layout.recycler_item_history_song)
abstract class HistoryModel : EpoxyModelWithHolder<HistoryModel.HistorySongViewHolder>() {

    @EpoxyAttribute var songCoverUrl: String? = null
    @EpoxyAttribute var songTitle: String? = null
    @EpoxyAttribute var songArtist: String? = null
    @EpoxyAttribute var songDate: String? = null
    /**
     * Sent to the controller when the row turns visible; stays 0 if never set.
     */
    @EpoxyAttribute var songId: Int = 0
    /**
     * True selects the theme text colors, false the fixed light color.
     */
    @EpoxyAttribute var licensed = true

    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    @EpoxyAttribute var songAddedListener: EpoxyHistoryController.ListeningHistoryClickCallbacks? = null

    /**
     * Controller notified from onVisibilityStateChanged; when null, visibility changes are
     * ignored.
     */
    @EpoxyAttribute var adapter: EpoxyHistoryController? = null
    @EpoxyAttribute var historyObject: ListeningHistory? = null


    override fun bind(holder: HistorySongViewHolder) {
        val context = holder.itemView.context

        // Resolved from the item view's own theme on every bind, so rows follow the current theme.
        val titleColor = context.resolveColorAttr(android.R.attr.textColorPrimary)
        val artistColor = context.resolveColorAttr(android.R.attr.textColorSecondary)

        holder.songTitleTextView.text = songTitle
        holder.songArtistTextView.text = songArtist

        // The listener goes on the whole row rather than one view, and null removes a listener
        // left from a previous bind.
        holder.itemView.setOnClickListener(clickListener)

        if (licensed) {
            holder.songTitleTextView.setTextColor(titleColor)
            holder.songArtistTextView.setTextColor(artistColor)
        } else {
            // Title and artist share one color here, so unlicensed rows lose the primary/secondary
            // contrast.
            val unlicensedColor = ContextCompat.getColor(context, R.color.text_light)
            holder.songTitleTextView.setTextColor(unlicensedColor)
            holder.songArtistTextView.setTextColor(unlicensedColor)
        }

        if (songCoverUrl != null) {
            Glide.with(holder.songCoverImageView)
                    .load(songCoverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.songCoverImageView)
        } else {
            // Clearing the request stops a cover load started for a previous song from landing in
            // this recycled view; the null drawable then removes the old image.
            Glide.with(holder.songCoverImageView).clear(holder.songCoverImageView)
            holder.songCoverImageView.setImageDrawable(null)
        }
    }

    class HistorySongViewHolder : KotlinEpoxyHolder() {
        val songCoverImageView by bind<ImageView>(R.id.imageview_librarysongitem_cover)
        val songTitleTextView by bind<TextView>(R.id.textview_librarysongitem_title)
        val songArtistTextView by bind<TextView>(R.id.textview_librarysongitem_artist)
    }

    /**
     * Notifies the controller when this item becomes visible in the RecyclerView.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: HistorySongViewHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
        // Only the VISIBLE state triggers the report; every other state just goes to super.
        if (visibilityState == VisibilityState.VISIBLE) {
            adapter?.modelBecameVisible(songId)
        }
    }
}
