/*
 * Epoxy model that inflates the change-password button layout and sends taps on its TextView to a
 * listener set as an Epoxy attribute. The holder looks the view up by id. bind attaches a click
 * handler that does nothing while the listener is null.
 */
package com.syveza.syveza_android_app.features.settings

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.button_change_password)
abstract class ChangePasswordButtonModel : EpoxyModelWithHolder<ChangePasswordButtonModel.ChangePasswordButtonHolder>() {

    @EpoxyAttribute
    var changePasswordClickListener: View.OnClickListener? = null

    override fun bind(holder: ChangePasswordButtonHolder) {
        // The lambda reads the field when the tap happens, not when bind runs, so it always calls
        // the listener currently set.
        holder.changePasswordButton.setOnClickListener {
            changePasswordClickListener?.onClick(it)
        }
    }

    class ChangePasswordButtonHolder : KotlinEpoxyHolder() {
        val changePasswordButton by bind<TextView>(R.id.button_change_password)
    }
}
