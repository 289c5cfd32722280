/*
 * Popup menu that always shows item icons, built on AppCompat's restricted MenuBuilder and
 * MenuPopupHelper classes. Callers inflate a menu resource into the shared builder, then
 * optionally set a callback and look up items, and finally call show. The helper is tied to the
 * anchor view given at construction.
 */
package com.syveza.syveza_android_app.shared

import android.annotation.SuppressLint
import android.content.Context
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

@SuppressLint("RestrictedApi")
class PopupMenuWithIcons(context: Context, anchorView: View) {
    private val menuInflater: MenuInflater = MenuInflater(context)
    private val menuBuilder = MenuBuilder(context)
    private val menuPopupHelper: MenuPopupHelper

    /**
     * Call this after inflate, since the builder holds no items until then.
     */
    fun findItem(@IdRes itemId: Int): MenuItem {
        return menuBuilder.findItem(itemId)
    }

    fun inflate(@MenuRes menuRes: Int) {
        menuInflater.inflate(menuRes, menuBuilder)
    }

    fun setCallback(callback: MenuBuilder.Callback) {
        menuBuilder.setCallback(callback)
    }

    fun show() {
        // Set on every show, so icons appear next to the item titles.
        menuPopupHelper.setForceShowIcon(true)
        menuPopupHelper.show()
    }

    init {
        menuPopupHelper = MenuPopupHelper(context, menuBuilder, anchorView)
    }
}
