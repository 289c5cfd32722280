/*
 * Epoxy row model that binds a mixtape title and description into the title-description layout.
 * Its holder looks up the two text views by id, and bind copies both attribute values into them
 * each time the row is bound.
 */
package com.syveza.syveza_android_app.features.mixtapedetails

import android.view.View
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.recycler_item_mixtape_title_description)
abstract class MixtapeMoreInfoModel : EpoxyModelWithHolder<MixtapeMoreInfoModel.MixtapeMoreInfoViewHolder>() {
    @EpoxyAttribute var mixtapeTitle: String? = ""
    @EpoxyAttribute var mixtapeDescription: String = ""

    override fun bind(holder: MixtapeMoreInfoViewHolder) {
        super.bind(holder)
        holder.titleTextView.text = mixtapeTitle
        holder.descriptionTextView.text = mixtapeDescription
        // An empty description hides its view so no blank gap remains; the else branch is needed
        // because a recycled holder may still be GONE from an earlier row.
        if (mixtapeDescription.isEmpty()) {
            holder.descriptionTextView.visibility = View.GONE
        } else {
            holder.descriptionTextView.visibility = View.VISIBLE
        }
    }

    class MixtapeMoreInfoViewHolder : KotlinEpoxyHolder() {
        val titleTextView by bind<TextView>(R.id.textview_title)
        val descriptionTextView by bind<TextView>(R.id.textview_description)
    }
}
