/*
 * Epoxy model for a date header row in the history list: binding writes the stored text into the
 * layout's single TextView and attaches the optional click listener to that view.
 */
package com.syveza.syveza_android_app.mylibrary.history

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_history_date_header)
abstract class HistoryDateModel : EpoxyModelWithHolder<HistoryDateModel.TextViewHolder>() {
    @EpoxyAttribute var text: String = ""
    @EpoxyAttribute var clickListener: View.OnClickListener? = null

    override fun bind(holder: TextViewHolder) {

        holder.textView.text = text
        // Setting a null listener also replaces any listener a recycled view kept from an earlier
        // bind.
        holder.textView.setOnClickListener(clickListener)
    }

    class TextViewHolder : KotlinEpoxyHolder() {
        val textView by bind<TextView>(R.id.textview_recycleritem_text)
    }
}
