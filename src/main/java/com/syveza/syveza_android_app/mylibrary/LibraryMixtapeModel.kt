/*
 * Renders one mixtape row of the library list as an Epoxy model. bind copies the text, click
 * listeners and cover URL into a holder whose views are found by id in the row layout. It asks
 * DownloadHelper whether the mixtape is fully downloaded, to show or clear a yellow check beside
 * the artist name. It then shows or hides the progress bar, cover mask, stop button and cover tint
 * together, driven by showDownloadProgress. Epoxy reuses holders between rows, so each branch in
 * bind undoes what the other branch sets.
 */
package com.syveza.syveza_android_app.mylibrary

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.syveza.syveza_android_app.features.downloading.DownloadHelper
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_library_mixtape)
abstract class LibraryMixtapeModel : EpoxyModelWithHolder<LibraryMixtapeModel.LibraryMixtapeViewHolder>() {

    @EpoxyAttribute var mixtapeTitle: String? = null
    @EpoxyAttribute var mixtapeArtist: String? = null
    @EpoxyAttribute var mixtapeCoverUrl: String? = null

    /**
     * Used only in the full-download check in bind; it is not read for the title, artist or cover,
     * which come from their own attributes.
     */
    @EpoxyAttribute var mixtape: Mixtape? = null

    @EpoxyAttribute var showDownloadProgress: Boolean = false

    @EpoxyAttribute var clickListener: View.OnClickListener? = null
    @EpoxyAttribute var menuClickListener: View.OnClickListener? = null
    @EpoxyAttribute var stopDownloadClickListener: View.OnClickListener? = null

    override fun bind(holder: LibraryMixtapeViewHolder) {
        holder.itemView.setOnClickListener(clickListener)
        holder.menuButton.setOnClickListener(menuClickListener)
        holder.stopButton.setOnClickListener(stopDownloadClickListener)

        holder.mixtapeTitleTextView.text = mixtapeTitle

        holder.mixtapeArtistTextView.text = mixtapeArtist

        val context = holder.itemView.context
        if (DownloadHelper.isMixtapeFullyDownloaded(context, mixtape)) {
            // mixtape is fully downloaded, show a check icon beside the mixtape artist
            val check = context?.getDrawable(R.drawable.ic_check_circle_black_14dp)?.mutate()
            if (check != null) {
                check.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.accent_yellow), PorterDuff.Mode.SRC_IN)

                holder.mixtapeArtistTextView.setCompoundDrawablesWithIntrinsicBounds(check,null,null,null)
                holder.mixtapeArtistTextView.compoundDrawablePadding = 5
            }
        } else {
            // Clearing is required because a reused holder may still carry the check from a fully
            // downloaded mixtape bound earlier.
            holder.mixtapeArtistTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }

        // The stop button is visible only in this branch, so stopDownloadClickListener can only be
        // triggered while download progress is shown.
        if (showDownloadProgress) {
            holder.progressBar.visibility = VISIBLE
            holder.coverMask.visibility = VISIBLE
            holder.stopButton.visibility = VISIBLE
            holder.mixtapeCoverImageView.setColorFilter(ContextCompat.getColor(context, R.color.download_tint_color))
        } else {
            holder.progressBar.visibility = GONE
            holder.coverMask.visibility = GONE
            holder.stopButton.visibility = GONE
            holder.mixtapeCoverImageView.clearColorFilter()
        }

        // Glide ties the request to the image view, so a later bind into the same recycled view
        // replaces the pending load.
        Glide.with(holder.mixtapeCoverImageView)
                .load(mixtapeCoverUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.mixtapeCoverImageView)
    }

    /**
     * Each property resolves its view by id from the row layout on first access.
     */
    class LibraryMixtapeViewHolder : KotlinEpoxyHolder() {
        val mixtapeTitleTextView by bind<TextView>(R.id.textview_librarymixtapeitem_title)
        val mixtapeArtistTextView by bind<TextView>(R.id.textview_librarymixtapeitem_artist)
        val mixtapeCoverImageView by bind<ImageView>(R.id.imageview_librarymixtapeitem_cover)

        val menuButton by bind<ImageView>(R.id.imageview_librarymixtapeitem_menu)

        val coverMask by bind<ImageView>(R.id.imageview_librarymixtapeitem_covermask)
        val progressBar by bind<ProgressBar>(R.id.progressbar_librarymixtapeitem)
        val stopButton by bind<ImageButton>(R.id.imagebutton_librarymixtapeitem_stop)
    }
}
