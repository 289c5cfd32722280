/*
 * Epoxy model for a RecyclerView row with a progress bar. The holder looks up the bar once when
 * its view is bound, and each model bind copies the model's visibility value onto that bar.
 */
package com.syveza.syveza_android_app.shared

import android.view.View
import android.widget.ProgressBar
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.RecyclerItemLoadingBinding

@EpoxyModelClass(layout = R.layout.recycler_item_loading)
abstract class LoadingModel : EpoxyModelWithHolder<LoadingModel.LoadingViewHolder>() {

    /**
     * Holds a View visibility constant. The default 0 equals View.VISIBLE, so the bar shows unless
     * the model is given another value.
     */
    @EpoxyAttribute
    var visibility = 0

    override fun bind(holder: LoadingViewHolder) {
        holder.progressBar?.visibility = visibility
    }

    class LoadingViewHolder : EpoxyHolder() {
        var progressBar: ProgressBar? = null
        override fun bindView(itemView: View) {
            val itemViewBinding = RecyclerItemLoadingBinding.bind(itemView)
            progressBar = itemViewBinding.progressbarRecycler
        }
    }
}
