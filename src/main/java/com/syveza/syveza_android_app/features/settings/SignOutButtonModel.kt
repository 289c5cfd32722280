/*
 * Epoxy model for the sign-out button. bind attaches a click handler to the button_sign_out
 * TextView that calls the signOutClickListener set by the controller.
 */
package com.syveza.syveza_android_app.features.settings

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.button_sign_out)
abstract class SignOutButtonModel : EpoxyModelWithHolder<SignOutButtonModel.SignOutButtonHolder>() {

    @EpoxyAttribute var signOutClickListener: View.OnClickListener? = null

    override fun bind(holder: SignOutButtonHolder) {
        // Because the listener is called with a safe call, a null signOutClickListener leaves the
        // button tappable but doing nothing.
        holder.signOutButton.setOnClickListener{ signOutClickListener?.onClick(it) }
    }

    class SignOutButtonHolder: KotlinEpoxyHolder() {
        val signOutButton: TextView by bind(R.id.button_sign_out)
    }
}
