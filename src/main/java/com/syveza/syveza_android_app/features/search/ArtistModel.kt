/*
 * Epoxy model for one artist row in search results. Epoxy generates a concrete subclass from the
 * EpoxyModelClass and EpoxyAttribute annotations. The holder looks up the row's views once through
 * the layout's view binding. Each time the row is shown, bind copies the attributes onto those
 * views.
 */
package com.syveza.syveza_android_app.features.search

import android.content.Context
import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.imageview.ShapeableImageView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.SearchItemArtistBinding
import com.syveza.syveza_android_app.extensions.loadAvatar

@EpoxyModelClass(layout = R.layout.search_item_artist)
abstract class ArtistModel: EpoxyModelWithHolder<ArtistModel.ArtistViewHolder>() {

    @EpoxyAttribute lateinit var context: Context

    @EpoxyAttribute var artistUsername: String? = null
    @EpoxyAttribute var artistDisplayName: String? = null
    @EpoxyAttribute var avatarUrl: String? = null
    @EpoxyAttribute var artistId: Int = 0
    @EpoxyAttribute var lastItem: Boolean = false
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun bind(holder: ArtistViewHolder) {
        // A null clickListener replaces any listener left on a recycled row from an earlier bind.
        holder.itemView?.setOnClickListener(clickListener)
        holder.artistTextView?.text = artistDisplayName
        holder.artistAvatarImageView?.loadAvatar(
            artistDisplayName,
            artistUsername,
            avatarUrl
        )
    }

    /**
     * The view fields stay null until bindView runs. The safe calls in bind then do nothing for
     * them.
     */
    class ArtistViewHolder: EpoxyHolder() {
        var itemView: View? = null
        var artistTextView: TextView? = null
        var artistAvatarImageView: ShapeableImageView? = null

        override fun bindView(itemView: View) {
            // binding.root is the row view passed in, kept so bind can put the click listener on
            // the whole row.
            val binding = SearchItemArtistBinding.bind(itemView)
            this.itemView = binding.root
            artistTextView = binding.textviewSearchitemArtist
            artistAvatarImageView = binding.imageviewSearchitemArtistavatar
        }
    }
}
