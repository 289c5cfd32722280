/*
 * Holds the progress bar for a loading row in a RecyclerView list.
 */
package com.syveza.syveza_android_app.features.explore

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.syveza.syveza_android_app.databinding.LayoutLoadingBinding

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var progressBar: ProgressBar? = null

    /**
     * Must be called before progressBar is read; until then it stays null.
     */
    fun bindView(itemView: View) {
        val binding = LayoutLoadingBinding.bind(itemView)
        progressBar = binding.progressBar
    }

}
