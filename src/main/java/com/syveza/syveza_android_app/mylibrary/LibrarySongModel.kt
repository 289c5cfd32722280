/*
 * Binds one song row in the library list. It wires the row, menu and stop-download listeners,
 * fills the title and artist, and restyles the row from three inputs. A yellow check icon is
 * placed before the artist when DownloadHelper reports songId as downloaded or downloading. The
 * showDownloadProgress flag shows the progress bar, cover mask and stop button and tints the
 * cover. The showAsSelected flag swaps the row background. The cover is loaded with Glide and
 * cross-faded in.
 */
package com.syveza.syveza_android_app.mylibrary

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.extensions.resolveColorAttr
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_library_song)
abstract class LibrarySongModel : EpoxyModelWithHolder<LibrarySongModel.LibrarySongViewHolder>() {

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var onLongClickListener: View.OnLongClickListener? = null

    @EpoxyAttribute
    var menuClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var songCoverUrl: String? = null

    @EpoxyAttribute
    var songTitle: String? = null

    @EpoxyAttribute
    var songArtist: String? = null

    @EpoxyAttribute
    var showAsSelected: Boolean = false

    /**
     * Only passed to DownloadHelper to choose the check icon; the default 0 is used unless the
     * builder sets a real id.
     */
    @EpoxyAttribute
    var songId: Int = 0

    @EpoxyAttribute
    var showDownloadProgress: Boolean = false

    @EpoxyAttribute
    var stopDownloadClickListener: View.OnClickListener? = null

    /**
     * Epoxy reuses row views, so every styled property is set in both branches of each if; a
     * branch that only set values would leave the previous song's icon, tint or background on a
     * recycled row.
     */
    override fun bind(holder: LibrarySongViewHolder) {
        val context = holder.itemView.context
        holder.itemView.setOnClickListener(clickListener)
        holder.itemView.setOnLongClickListener(onLongClickListener)
        holder.menuButton.setOnClickListener(menuClickListener)
        holder.stopButton.setOnClickListener(stopDownloadClickListener)

        holder.songTitleTextView.text = songTitle
        holder.songArtistTextView.text = songArtist

        if (DownloadHelper.isSongDownloadedOrDownloading(context, songId)) {
            // mutate() gives this row its own drawable state, so the yellow filter set next does
            // not spread to other users of the same resource.
            val drawable = context?.getDrawable(R.drawable.ic_check_circle_black_14dp)?.mutate()

            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.accent_yellow), PorterDuff.Mode.SRC_IN)

                holder.songArtistTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // compoundDrawablePadding takes pixels, so this gap is 5 px whatever the screen
                // density.
                holder.songArtistTextView.compoundDrawablePadding = 5
            }
        }  else {
            // Clearing the icon here is what removes the check from a recycled row whose new song
            // is not downloaded.
            holder.songArtistTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        if (showDownloadProgress) {
            holder.progressBar.visibility = View.VISIBLE
            holder.coverMask.visibility = View.VISIBLE
            holder.stopButton.visibility = View.VISIBLE
            // setColorFilter tints the cover while the download runs; the else branch clears it so
            // finished or idle rows show the plain image.
            holder.songCoverImageView.setColorFilter(ContextCompat.getColor(context, R.color.download_tint_color))
        } else {
            holder.progressBar.visibility = View.GONE
            holder.coverMask.visibility = View.GONE
            holder.stopButton.visibility = View.GONE
            holder.songCoverImageView.clearColorFilter()
        }

        if (showAsSelected) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, (R.color.select_bg_purple)))
        } else {
            // Unselected rows use the theme's colorBackground, resolved from the attribute at bind
            // time, so the row matches light or dark themes.
            holder.itemView.setBackgroundColor(context.resolveColorAttr(android.R.attr.colorBackground))
        }

        // Glide ties the request to the image view, so binding a new song into the same view
        // replaces the earlier load.
        Glide.with(holder.songCoverImageView)
                .load(songCoverUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.songCoverImageView)
    }

    /**
     * Each property looks up its view by id through bind, so the ids must exist in
     * recycler_item_library_song.
     */
    class LibrarySongViewHolder : KotlinEpoxyHolder() {
        val songCoverImageView by bind<ImageView>(R.id.imageview_librarysongitem_cover)
        val songTitleTextView by bind<TextView>(R.id.textview_librarysongitem_title)
        val songArtistTextView by bind<TextView>(R.id.textview_librarysongitem_artist)
        val menuButton by bind<ImageView>(R.id.imageview_librarysongitem_menu)
        val stopButton by bind<ImageButton>(R.id.imagebutton_librarysongitem_stop)
        val coverMask by bind<ImageView>(R.id.imageview_librarysongitem_covermask)
        val progressBar by bind<ProgressBar>(R.id.progressbar_librarysongitem)
    }

}
