/*
 * Holds video search hits for a RecyclerView in one list: addVideos replaces the list and redraws
 * it, and addVideosToEnd appends a page and reports only the new range. Each bound row shows the
 * title, the uploader's display name, a formatted duration and a center-cropped thumbnail, and
 * passes taps to VideoClickCallbacks.
 */
package com.syveza.syveza_android_app.features.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.utils.DateTimeUtils

class VideosAdapter(private val videoClickListener: VideoClickCallbacks) :
    RecyclerView.Adapter<VideoSearchItemViewHolder>() {

    val items = arrayListOf<AlgoliaVideoHit>()

    fun addVideos(videos: List<AlgoliaVideoHit>) {
        items.clear()
        items.addAll(videos)
        notifyDataSetChanged()
    }

    /**
     * The old size is read first, so 15 rows plus 5 videos reports five insertions at positions 15
     * to 19.
     */
    fun addVideosToEnd(videos: List<AlgoliaVideoHit>) {
        val previousSize = items.size
        items.addAll(videos)
        notifyItemRangeInserted(previousSize, videos.size)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VideoSearchItemViewHolder, position: Int) {
        val video = items[position]

        // The listener is set again on each bind, so a recycled row reports the video it now
        // shows.
        holder.itemView.setOnClickListener {
            videoClickListener.onVideoClicked(video)
        }

        holder.videoTitleText.text = video.title
        holder.videoArtistText.text = video.user.displayName
        holder.videoDurationText.text =
            DateTimeUtils.getFormattedTracksRuntime(
                holder.videoDurationText.context,
                video.duration.toInt()
            )

        // The thumbnail may be null, and the gray drawable covers both loading and a failed load.
        Glide.with(holder.videoThumbnail.context)
            .load(video.thumbnail?.x144)
            .placeholder(R.drawable.gray_background)
            .error(R.drawable.gray_background)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(holder.videoThumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSearchItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_video, parent, false)
        return VideoSearchItemViewHolder(view)
    }
}
