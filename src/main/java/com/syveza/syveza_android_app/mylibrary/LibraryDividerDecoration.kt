package com.syveza.syveza_android_app.mylibrary

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder

/**
 * Draws the theme's list divider under each row of the library songs list. Song rows start it at
 * the title's left edge, past the cover; any other row (filters, ad) gets a full-width divider.
 */
class LibraryDividerDecoration : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var dividerRead = false

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!dividerRead) {
            // Read once from the list's theme. With no android:listDivider nothing is drawn.
            val styledAttributes = parent.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            divider = styledAttributes.getDrawable(0)
            styledAttributes.recycle()
            dividerRead = true
        }
        val divider = divider ?: return
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val viewHolder = parent.getChildViewHolder(child) as? EpoxyViewHolder
            val left = if (viewHolder?.model is LibrarySongModel) {
                (viewHolder.holder as LibrarySongModel.LibrarySongViewHolder).songTitleTextView.left
            } else {
                0
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
