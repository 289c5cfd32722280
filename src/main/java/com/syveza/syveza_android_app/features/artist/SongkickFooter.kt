/*
 * Epoxy model for the footer row shown under the tour events, inflated from
 * R.layout.songkick_footer; its holder only keeps the inflated root view, which bindView sets.
 */
package com.syveza.syveza_android_app.features.artist

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R

@EpoxyModelClass(layout = R.layout.songkick_footer)
abstract class SongkickFooter : EpoxyModelWithHolder<SongkickFooter.SongKickViewHolder>() {

    class SongKickViewHolder : EpoxyHolder() {

        override fun bindView(itemView: View) {
            this.itemView = itemView

        }

        var itemView: View? = null

    }
}
