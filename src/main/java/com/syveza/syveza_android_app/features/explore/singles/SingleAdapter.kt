/*
 * Feeds a RecyclerView with SingleSong rows plus an optional trailing loading row. The loading row
 * exists only through footerPosition: getItemCount adds one when it is set, getItemViewType maps
 * that position to the loading layout, and onBindViewHolder fills only normal rows. Callers
 * replace the whole list with addSingles, append a page with addSinglesToEnd, and show or hide the
 * loading row with addFooter and removeFooter.
 */
package com.syveza.syveza_android_app.features.explore.singles

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.features.explore.LoadingViewHolder

class SingleAdapter(private val onSingleClickListener: OnSingleClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<SingleSong>
    // -1 means no loading footer is shown
    private var footerPosition: Int = -1

    init {
        items = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LOADING) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_loading, parent, false)
            return LoadingViewHolder(itemView)
        }
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_general, parent, false)
        return SingleItemViewHolder(itemView, onSingleClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            // The literal 0 equals NORMAL, so only song rows are bound; the loading row needs no
            // data.
            0 -> (holder as SingleItemViewHolder).update(items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == footerPosition) {
            LOADING
        } else {
            NORMAL
        }
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    fun addSingles(moreSingles: List<SingleSong>) {
        items.clear()
        items.addAll(moreSingles)
        notifyDataSetChanged()
    }

    /**
     * Only the new range is reported, so existing rows keep their state; with 10 songs and 5 added
     * this calls notifyItemRangeInserted(10, 5).
     */
    fun addSinglesToEnd(artistAlbums: List<SingleSong>) {
        val start = items.size
        items.addAll(artistAlbums)
        notifyItemRangeInserted(start, artistAlbums.size)
    }

    fun addFooter() {
        // itemCount is read before the flag is set, so with 10 songs and no footer the loading row
        // lands at position 10, right after the last song.
        footerPosition = itemCount
        notifyItemInserted(footerPosition)
    }

    fun removeFooter() {
        // Kept because the removed position must be reported after the flag is cleared; with no
        // footer shown there is no row to report.
        val oldFooterPosition = footerPosition
        footerPosition = -1
        if (oldFooterPosition != -1) {
            notifyItemRemoved(oldFooterPosition)
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun getItems(): List<SingleSong> {
        // Returns the same list the adapter displays, so edits made through it are not followed by
        // any notify call.
        return items
    }

    override fun getItemCount(): Int {
        return if (footerPosition != -1) {
            items.size + 1
        } else {
            items.size
        }
    }

    fun hasFooter(): Boolean {
        return footerPosition != -1
    }

    companion object {
        private const val NORMAL = 0
        private const val LOADING = 2
    }
}
