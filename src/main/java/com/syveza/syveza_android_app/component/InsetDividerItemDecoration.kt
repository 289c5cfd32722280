package com.syveza.syveza_android_app.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under each child, starting at the left inset the subclass gives
 * for that child.
 */
abstract class InsetDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?

    init {
        // Reads the theme's android:listDivider. It is null when the theme defines none, and then
        // nothing is drawn.
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    /**
     * The x where the divider under the child at this index (among the attached children, not an
     * adapter position) starts.
     */
    protected abstract fun leftInset(index: Int, c: Canvas, parent: RecyclerView): Int

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        if (divider == null) {
            return
        }
        c.save()
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(leftInset(i, c, parent), top, right, bottom)
            divider.draw(c)
        }
        c.restore()
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
