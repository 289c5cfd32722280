/*
 * Holds one song row of a search list; it binds the general recycler item layout once when
 * constructed and exposes its cover image, title and artist views so an adapter can fill them
 * without looking them up again.
 */
package com.syveza.syveza_android_app.features.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.databinding.RecyclerItemGeneralBinding

class SongSearchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var itemBinding : RecyclerItemGeneralBinding = RecyclerItemGeneralBinding.bind(view)
    val songCoverImage = itemBinding.imageviewRecycleritem
    val songTitleText = itemBinding.textviewRecycleritemPrimarytext
    val songArtistText = itemBinding.textviewRecycleritemSecondarytext

}
