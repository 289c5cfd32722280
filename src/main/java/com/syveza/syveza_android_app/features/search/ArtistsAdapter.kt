/*
 * Shows artist search hits in a RecyclerView, each row with a name and avatar, and reports row
 * taps to the callback passed in at construction. The list is either replaced whole or extended at
 * its end.
 */
package com.syveza.syveza_android_app.features.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.extensions.loadAvatar

class ArtistsAdapter(private val artistClickListener: ArtistClickCallbacks, private val context: Context) : RecyclerView.Adapter<ArtistSearchItemViewHolder>() {

    val items = ArrayList<AlgoliaUserHit>()

    /**
     * Every row may change here, so the whole list is redrawn.
     */
    fun addArtists(artists: List<AlgoliaUserHit>) {
        items.clear()
        items.addAll(artists)
        notifyDataSetChanged()
    }

    /**
     * The size is read before adding, so the insert starts at the first new row: 20 rows plus 10
     * hits notifies positions 20 to 29.
     */
    fun addArtistsToEnd(artists: List<AlgoliaUserHit>) {
        val initPosition = items.size;
        items.addAll(artists)
        notifyItemRangeInserted(initPosition, artists.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: ArtistSearchItemViewHolder, position: Int) {
        // Holders are reused, so the click listener is set again on each bind.
        items[position].let { artist ->
            viewHolder.itemView.setOnClickListener { artistClickListener.onArtistClicked(artist) }
            viewHolder.artistNameText.text = artist.displayName
            viewHolder.artistAvatarImage.loadAvatar(artist.displayName, artist.username, artist.avatar?.urlMedium)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ArtistSearchItemViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.search_item_artist, viewGroup, false)
        return ArtistSearchItemViewHolder(view)
    }

}
