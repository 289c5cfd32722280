/*
 * Holds the cover, title and artist views of one song row, looked up once through view binding so
 * SongsAdapter can fill them on every bind.
 */
package com.syveza.syveza_android_app.features.explore.popular

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.databinding.RecyclerItemGeneralBinding

class SongSearchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val itemBinding = RecyclerItemGeneralBinding.bind(view)
    val songCoverImage: ImageView = itemBinding.imageviewRecycleritem
    val songTitleText: TextView = itemBinding.textviewRecycleritemPrimarytext
    val songArtistText: TextView = itemBinding.textviewRecycleritemSecondarytext

}
