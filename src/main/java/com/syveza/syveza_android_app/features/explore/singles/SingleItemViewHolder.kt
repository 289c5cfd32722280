/*
 * Binds one SingleSong to a general list row. The title and artist display name fill the two text
 * views, and a click anywhere on the row passes the view and song to the optional listener. The
 * medium cover loads with Glide, showing an elevation colour while loading or on error and
 * cross-fading in when ready. The views are looked up once through the view binding in init and
 * reused on every update.
 */
package com.syveza.syveza_android_app.features.explore.singles

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.databinding.RecyclerItemGeneralBinding

class SingleItemViewHolder(itemView: View, private val singleClickListener: OnSingleClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    var coverImage: ImageView
    var singleTitleText: TextView
    var singleArtistText: TextView
    var binding = RecyclerItemGeneralBinding.bind(itemView)

    init {
        singleArtistText = binding.textviewRecycleritemSecondarytext
        singleTitleText = binding.textviewRecycleritemPrimarytext
        coverImage = binding.imageviewRecycleritem
    }

    fun update(single: SingleSong) {
        singleTitleText.text = single.title
        singleArtistText.text = single.artist.displayname
        // Set again on each update so a recycled row reports the song it now shows; with a null
        // listener, clicks do nothing.
        itemView.setOnClickListener { view -> singleClickListener?.onSingleClick(view, single) }
        val image = single.covers.medium
        Glide.with(itemView.context).load(image).load(image)
            .placeholder(R.color.elevation_1)
            .error(R.color.elevation_1)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(coverImage)
    }
}
