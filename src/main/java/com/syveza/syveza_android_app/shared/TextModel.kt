/*
 * Epoxy model for a card row showing one text. Each bind writes the model's text and click
 * listener into a TextView that the holder looks up by id.
 */
package com.syveza.syveza_android_app.shared

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R

@EpoxyModelClass(layout = R.layout.recycler_item_textview_cardview)
abstract class TextModel : EpoxyModelWithHolder<TextModel.TextViewHolder>() {

    @EpoxyAttribute
    var text = ""

    @EpoxyAttribute
    var clickListener:View.OnClickListener ?= null

    override fun bind(holder: TextViewHolder) {
        holder.textView.text = text
        // A null listener removes any listener left over from an earlier bind of a recycled row.
        holder.textView.setOnClickListener(clickListener)
    }

    class TextViewHolder : KotlinEpoxyHolder() {
        val textView: TextView by bind(R.id.textview_recycleritem_text)
    }
}
