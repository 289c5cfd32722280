/*
 * An Epoxy model that draws one album row: a cover image loaded with Glide, plus title and
 * subtitle text. Epoxy sets the attributes, then calls bind with a holder whose views are looked
 * up lazily from the row layout. A tap on the cover, title or subtitle sends the stored index and
 * the whole row view to the click handler.
 */
package com.syveza.syveza_android_app.features.explore

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_album_list_item)
abstract class AlbumListItemModel : EpoxyModelWithHolder<AlbumListItemModel.AlbumListItemViewHolder>() {
    @EpoxyAttribute var title: String? = null
    @EpoxyAttribute var subtitle: String? = null
    @EpoxyAttribute var coverImageUrl: String? = null
    /**
     * Used only to build the cover's transition name, so a null id gives a name ending in "null".
     */
    @EpoxyAttribute var mixtapeId: Int? = null
    @EpoxyAttribute var itemClickHandler: ((Int, View) -> Unit)? = null
    /**
     * Sent back to itemClickHandler, and a tap does nothing while this or the handler is null.
     */
    @EpoxyAttribute var index: Int? = null


    class AlbumListItemViewHolder : KotlinEpoxyHolder() {
        val coverImageView: ImageView by bind(R.id.album_list_item_cover_imageview)
        val titleTextView: TextView by bind(R.id.album_list_item_title_textview)
        val subtitleTextView: TextView by bind(R.id.album_list_item_subtitle_textview)
    }

    override fun bind(holder: AlbumListItemViewHolder) {
        val view = holder.itemView

        // Set transition name for the shared cover transition
        ViewCompat.setTransitionName(holder.coverImageView!!, "MixtapeCoverTransition${mixtapeId}")

        // Glide ties the request to the image view's context and cross-fades the cover in once it
        // loads.
        Glide.with(holder.coverImageView!!.context)
                .load(coverImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.coverImageView!!)

        // The row's root view is passed, not the tapped child, so the handler gets the same view
        // whichever part was tapped.
        holder.coverImageView!!.setOnClickListener { if (itemClickHandler != null && index != null) { itemClickHandler!!(index!!, view) } }
        holder.titleTextView!!.setOnClickListener { if (itemClickHandler != null && index != null) { itemClickHandler!!(index!!, view) } }
        holder.subtitleTextView!!.setOnClickListener { if (itemClickHandler != null && index != null) { itemClickHandler!!(index!!, view) } }

        holder.titleTextView!!.text = title
        holder.subtitleTextView!!.text = subtitle
    }
}
