/*
 * Epoxy model for the delete-account button. The holder looks up the TextView by id. bind wraps
 * the optional listener in a click handler, so a tap while no listener is set does nothing.
 */
package com.syveza.syveza_android_app.features.settings

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.button_delete_account)
abstract class DeleteAccountModel : EpoxyModelWithHolder<DeleteAccountModel.DeleteAccountHolder>() {

    @EpoxyAttribute
    var deleteAccountClickListener: View.OnClickListener? = null

    override fun bind(holder: DeleteAccountHolder) {
        // The listener is read when the tap happens, so a null value at bind time does not stop a
        // later listener from working.
        holder.deleteAccountButton.setOnClickListener {
            deleteAccountClickListener?.onClick(it)
        }
    }

    class DeleteAccountHolder : KotlinEpoxyHolder() {
        val deleteAccountButton by bind<TextView>(R.id.button_delete_account)
    }
}
