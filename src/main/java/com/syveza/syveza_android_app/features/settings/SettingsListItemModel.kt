/*
 * Epoxy model for one setting row. It shows a label (type) and its current value in two TextViews,
 * and sends taps anywhere on the row to settingClickListener. The controller sets all three
 * attributes through the generated SettingsListItemModel_.
 */
package com.syveza.syveza_android_app.features.settings

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_settings_item)
abstract class SettingsListItemModel : EpoxyModelWithHolder<SettingsListItemModel.SettingsListItemViewHolder>() {

    @EpoxyAttribute var type: String? = null
    @EpoxyAttribute var value: String? = null
    @EpoxyAttribute var settingClickListener: View.OnClickListener? = null

    override fun bind(holder: SettingsListItemViewHolder) {
        holder.settingsAttributeType.text = type
        holder.settingsAttributeValue.text = value
        // The handler is set on itemView, so the whole row responds to taps. settingClickListener
        // is read when the tap happens, and a null listener makes the tap do nothing.
        holder.itemView.setOnClickListener{ settingClickListener?.onClick(it) }
    }

    class SettingsListItemViewHolder: KotlinEpoxyHolder() {
        val settingsAttributeType: TextView by bind(R.id.textview_settings_attribute_type)
        val settingsAttributeValue: TextView by bind(R.id.textview_settings_attribute_value)
    }
}
