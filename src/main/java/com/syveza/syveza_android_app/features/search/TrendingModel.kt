/*
 * Epoxy model for one trending search row. bindView caches the row and its text view once per
 * holder, and bind then copies the text and click listener attributes onto them. Either attribute
 * may be null.
 */
package com.syveza.syveza_android_app.features.search

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.databinding.SearchItemTrendingBinding

@EpoxyModelClass(layout = R.layout.search_item_trending)
abstract class TrendingModel : EpoxyModelWithHolder<TrendingModel.TrendingViewHolder>() {

    @EpoxyAttribute
    var text: String? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun bind(holder: TrendingViewHolder) {
        holder.headerTextView?.text = text
        holder.itemView?.setOnClickListener(clickListener)
    }

    class TrendingViewHolder : EpoxyHolder() {
        var itemView: View? = null
        var headerTextView: TextView? = null

        /**
         * The view binding finds the text view once here, so bind sets the text without another
         * lookup.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            val binding = SearchItemTrendingBinding.bind(itemView)
            headerTextView = binding.textviewSearchitemTrending
        }
    }
}
