/*
 * Epoxy model for the settings avatar. On each bind it reads the current user from
 * SyvezaApplication and loads the avatar with loadAvatar, giving the display name, the username
 * and an optional image string. When imageUri is null, null is passed as the image. It also
 * forwards taps on the image to an optional listener.
 */
package com.syveza.syveza_android_app.features.settings

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.SyvezaApplication
import com.syveza.syveza_android_app.extensions.loadAvatar
import com.syveza.syveza_android_app.model.User
import com.syveza.syveza_android_app.shared.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_settings_avatar)
abstract class SettingsAvatarModel : EpoxyModelWithHolder<SettingsAvatarModel.SettingsAvatarViewHolder>() {

    @EpoxyAttribute
    var avatarClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var imageUri: Uri? = null

    override fun bind(holder: SettingsAvatarViewHolder) {
        // The user is not an Epoxy attribute; it is fetched fresh on every bind.
        val currentUser: User = SyvezaApplication.currentUser
        if (imageUri == null) {
            holder.avatarImageView.loadAvatar(currentUser.displayname, currentUser.username, null)
        } else {
            // The Uri is passed as a string only when it is set. The branch above passes a real
            // null rather than a string made from a null Uri.
            holder.avatarImageView.loadAvatar(currentUser.displayname, currentUser.username, imageUri.toString())
        }
        holder.avatarImageView.setOnClickListener {
            avatarClickListener?.onClick(it)
        }
    }

    class SettingsAvatarViewHolder : KotlinEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.imageview_user_avatar)
    }
}
