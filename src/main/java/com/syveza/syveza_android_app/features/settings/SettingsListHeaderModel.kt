/*
 * Epoxy model for a section header row. The controller sets the title through the generated
 * SettingsListHeaderModel_, and bind shows it in the TextView the holder finds.
 */
package com.syveza.syveza_android_app.features.settings

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout =  R.layout.recycler_item_settings_header)
abstract class SettingsListHeaderModel : EpoxyModelWithHolder<SettingsListHeaderModel.SettingsListHeaderHolder>() {

    @EpoxyAttribute var title: String? = ""

    override fun bind(holder: SettingsListHeaderHolder) {
        // A null or empty title hides the TextView with GONE, so the header takes no space. The
        // VISIBLE branch is needed because a recycled view may have been hidden by an earlier
        // bind.
        if (title.isNullOrEmpty()) {
            holder.titleTextView.visibility = View.GONE
        } else {
            holder.titleTextView.visibility = View.VISIBLE
            holder.titleTextView.text = title
        }
    }

    class SettingsListHeaderHolder: KotlinEpoxyHolder() {
        val titleTextView: TextView by bind(R.id.textview_settings_section_header)
    }
}
