/*
 * Lets a screen pass its toolbar and navigation options to one implementer.
 */
package com.syveza.syveza_android_app.shared

import androidx.appcompat.widget.Toolbar

interface NavigationCallbacks {
    fun bindNavigation(toolbar: Toolbar, title: String?, showBackButton: Boolean, showBottomNav: Boolean, isLightNavigation: Boolean)
}
