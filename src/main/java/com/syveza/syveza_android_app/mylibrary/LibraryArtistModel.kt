/*
 * Epoxy model for one library artist row built from layout_local_artist_item. Its bind method puts
 * the name in the text view and passes the name and avatar URL to loadAvatar for the image. It
 * also sets the click listener on the whole row. The nested holder looks up both views by id
 * through KotlinEpoxyHolder's bind delegate.
 */
package com.syveza.syveza_android_app.mylibrary

import android.content.Context
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.imageview.ShapeableImageView
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_local_artist_item)
abstract class LibraryArtistModel : EpoxyModelWithHolder<LibraryArtistModel.LibraryArtistViewHolder>() {
    @EpoxyAttribute
    var artistId: Int = 0
    @EpoxyAttribute
    var artistName: String? = null
    @EpoxyAttribute
    var artistAvatarUrl: String? = null
    @EpoxyAttribute
    lateinit var context: Context

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: LibraryArtistViewHolder) {
        // A null listener is passed through too, so a recycled row never keeps the listener of the
        // artist it showed before.
        holder.itemView.setOnClickListener(clickListener)
        holder.artistNameTextView.text = artistName
        holder.artistAvatarImageView.loadAvatar(
                artistName,
                artistName,
                artistAvatarUrl
                )
    }

    class LibraryArtistViewHolder : KotlinEpoxyHolder() {
        val artistAvatarImageView: ShapeableImageView by bind(R.id.imageview_localartistitem_avatar)
        val artistNameTextView: TextView by bind(R.id.textview_localartistitem_name)
    }
}
