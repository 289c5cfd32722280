/*
 * Holds song search hits for a RecyclerView in one list: addSongs replaces the list and redraws
 * it, and addSongsToEnd appends a page and reports only the new range. Each bound row shows title,
 * artist and cover, and passes taps to the callbacks.
 */
package com.syveza.syveza_android_app.features.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R

class SongsAdapter(private val songClickListener: SongClickCallbacks) : RecyclerView.Adapter<SongSearchItemViewHolder>() {

    val items = arrayListOf<AlgoliaSongHit>()

    fun addSongs(songs: List<AlgoliaSongHit>) {
        items.clear()
        items.addAll(songs)
        notifyDataSetChanged()
    }

    /**
     * The old size is read before addAll so the insert range starts at the old end, e.g. 20 rows
     * plus 10 songs reports positions 20 to 29.
     */
    fun addSongsToEnd(songs: List<AlgoliaSongHit>) {
        val previousSize = items.size
        items.addAll(songs)
        notifyItemRangeInserted(previousSize, songs.size)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SongSearchItemViewHolder, position: Int) {
        val song = items[position]

        // The listener is set again on every bind, so a recycled row reports the song now at its
        // position.
        holder.itemView.setOnClickListener {
            songClickListener.onSongClicked(song)
        }

        holder.songTitleText.text = song.title
        holder.songArtistText.text = song.artist

        // The gray drawable shows while loading and when the load fails.
        Glide.with(holder.songCoverImage.context)
            .load(song.cover?.medium)
            .placeholder(R.drawable.gray_background)
            .error(R.drawable.gray_background)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.songCoverImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongSearchItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_general, parent, false)
        return SongSearchItemViewHolder(view)
    }
}
