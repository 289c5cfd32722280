/*
 * Draws a divider under each visible row of an Epoxy-backed list, beneath the row contents, and
 * indents it to the left edge of the track metadata layout. Video thumbnail rows, banner ad rows
 * and rows without that layout reuse the previous row's indent, because the left value carries
 * over between loop iterations.
 */
package com.syveza.syveza_android_app.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.features.ads.BannerAdModel
import com.syveza.syveza_android_app.features.mixtapedetails.VideoThumbnailModel

class MixtapeDetailsDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    /**
     * The divider is drawn in onDraw, before the children, so an opaque row background drawn over
     * it can hide it.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView) {
        drawVertical(c, parent)
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        if (divider == null) {
            return
        }
        c.save()
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Declared outside the loop and set to 0 at first, so non-track rows at the top of the
        // list get full-width dividers.
        var left = 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The cast throws if any child's holder is not an EpoxyViewHolder.
            val holder = parent.getChildViewHolder(child) as EpoxyViewHolder?
            if (holder != null) {
                if (holder.model !is VideoThumbnailModel && holder.model !is BannerAdModel) {
                    val distanceView = child.findViewById<LinearLayout>(R.id.track_metadata_layout)
                    if (distanceView != null) {
                        left = distanceView.left
                    }
                }
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
        c.restore()
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
