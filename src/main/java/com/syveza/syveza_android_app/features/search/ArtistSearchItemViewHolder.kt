/*
 * Holds one artist row of the search list, binding the inflated view once and keeping its avatar
 * and name views for the adapter.
 */
package com.syveza.syveza_android_app.features.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.databinding.SearchItemArtistBinding

class ArtistSearchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemBinding = SearchItemArtistBinding.bind(view)
    val artistAvatarImage = itemBinding.imageviewSearchitemArtistavatar
    val artistNameText = itemBinding.textviewSearchitemArtist
}
