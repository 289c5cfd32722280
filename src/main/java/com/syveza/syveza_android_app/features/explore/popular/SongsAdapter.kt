/*
 * Adapts a list of TopTracksResponse to song rows, reading each row's artist and cover according
 * to the item's type and passing taps to a SongClickCallbacks.
 */
package com.syveza.syveza_android_app.features.explore.popular

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong

class SongsAdapter(val callbacks: SongClickCallbacks) :
    RecyclerView.Adapter<SongSearchItemViewHolder>() {

    val items = ArrayList<TopTracksResponse>()

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and redraws every row; an empty list clears the screen.
     */
    fun update(response: List<TopTracksResponse>) {
        items.clear()
        items.addAll(response)
        notifyDataSetChanged()
    }

    /**
     * The click listener is set again on each bind, so it always refers to the item now at this
     * position.
     */
    override fun onBindViewHolder(holder: SongSearchItemViewHolder, position: Int) {
        val item = items[position]
        val song = item.song

        holder.itemView.setOnClickListener {
            callbacks.onSongClicked(item)
        }

        holder.songTitleText.text = song.title

        val coverUrl: String?
        if (item.type == "album") {
            val trackSong = song as TrackSong
            holder.songArtistText.text = trackSong.artistName
            coverUrl = item.album?.covers?.medium
        } else if (item.type == "single") {
            val singleSong = item.song as SingleSong
            holder.songArtistText.text = singleSong.artist.displayname
            coverUrl = singleSong.covers.medium
        } else {
            // Any other type gets an empty cover URL, and the artist text is not set.
            coverUrl = ""
        }

        // Built per song so shared-element transitions can tell rows apart; for example, song id
        // 42 gives MixtapeCoverTransitionTRENDING_SONGS42.
        holder.songCoverImage.transitionName = "MixtapeCoverTransition${PopularFilter.TRENDING_SONGS.name}${song.id}"
        Glide.with(holder.songCoverImage.context)
            .load(coverUrl)
            .placeholder(R.drawable.gray_background)
            .error(R.drawable.gray_background)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.songCoverImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongSearchItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.recycler_item_general, parent, false)
        return SongSearchItemViewHolder(view)
    }

}
