/*
 * Fills an ImageView with a user's avatar. A valid URL is loaded through Glide with a cross-fade.
 * Otherwise a generated drawable shows one upper-cased initial on colours derived from the user
 * name.
 */
package com.syveza.syveza_android_app.extensions

import android.net.Uri
import android.webkit.URLUtil
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syveza.syveza_android_app.features.comments.DefaultAvatarDrawable
import com.syveza.syveza_android_app.utils.SyvezaColorUtils

import java.util.Locale

import javax.annotation.Nullable

fun ImageView.loadAvatar(displayName: String?, userName: String?, @Nullable fromUrl: String?) {
    if (fromUrl != null && URLUtil.isValidUrl(fromUrl)) {
        Glide.with(context)
            .load(Uri.parse(fromUrl))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    } else {
        // Display default avatar instead
        val username = userName ?: "Syveza"
        // The colour comes from the upper-cased user name, so "abc" and "ABC" share a colour. A
        // null user name falls back to "Syveza".
        val color = SyvezaColorUtils.colorFromString(username.toUpperCase(Locale.ROOT))
        // Both shades come from the same base colour, with brightness factors 0.9 and 1.1.
        val lightColor = SyvezaColorUtils.changeColorBrightness(color, 0.9)
        val darkColor = SyvezaColorUtils.changeColorBrightness(color, 1.1)
        // The display name is tried first, then the user name, and an empty string counts like
        // null; for example, display name "" and user name "zed" give "Z", and both missing give
        // "?".
        val firstNameLetter = if (displayName?.isNotEmpty() == true) displayName.first().toString()
        else if (userName?.isNotEmpty() == true) userName.first().toString()
        else "?"
        val drawable = DefaultAvatarDrawable(context, firstNameLetter.toUpperCase(Locale.ROOT), lightColor, darkColor)
        setImageDrawable(drawable)
    }
}
