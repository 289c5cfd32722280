/*
 * Defines the callback for a tapped album row, given its list index and the row's view.
 */
package com.syveza.syveza_android_app.features.explore

import android.view.View

interface AlbumListClickCallbacks {
    fun onAlbumClicked(index: Int, view: View)
}
