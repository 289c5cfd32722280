/*
 * Row holder for the video results, which binds the inflated view once so the adapter can reach
 * its four views directly.
 */
package com.syveza.syveza_android_app.features.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.databinding.RecyclerItemVideoBinding

class VideoSearchItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The view must come from the same layout as this binding, or bind fails to find these views.
     */
    val itemBinding = RecyclerItemVideoBinding.bind(view)
    val videoThumbnail: ImageView = itemBinding.imageviewVideoThumbnail
    val videoTitleText: TextView = itemBinding.textviewVideothumbnailTitle
    val videoArtistText: TextView = itemBinding.textviewVideoArtist
    val videoDurationText: TextView = itemBinding.textviewVideoDuration
}
