/*
 * Draws a horizontal divider under each visible RecyclerView row, on top of the row contents. The
 * divider's left edge is indented to line up with the text or metadata column of the row's view
 * holder type. The drawable is the theme's listDivider, read once at construction, and nothing is
 * drawn if the theme has none. The indent comes from a chain of type checks over plain holders and
 * Epoxy models, and falls back to 0, which gives a full-width line.
 */
package com.syveza.syveza_android_app.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyViewHolder
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.features.explore.singles.SingleItemViewHolder
import com.syveza.syveza_android_app.features.search.ArtistModel
import com.syveza.syveza_android_app.features.search.SongSearchItemViewHolder
import com.syveza.syveza_android_app.features.search.VideoSearchItemViewHolder
import com.syveza.syveza_android_app.features.video.VideoModel
import com.syveza.syveza_android_app.shared.GeneralItemModel
import android.widget.LinearLayout
import android.widget.TextView

class GeneralListDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Null when the theme defines no listDivider; drawVertical checks for this before drawing
     * anything.
     */
    private val divider: Drawable?

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
    }

    /**
     * Dividers are drawn in onDrawOver, after the child views, so they stay visible over opaque
     * row backgrounds.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        drawVertical(c, parent)
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        if (divider == null) {
            return
        }
        // The save and restore pair returns the canvas to the state it had before the dividers
        // were drawn.
        c.save()
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Reset for each row, so a row that matches no case gets a divider starting at x 0.
            var left = 0
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (holder != null) {
                if (holder is SingleItemViewHolder || holder is SongSearchItemViewHolder) {
                    // The non-null assertion throws if the layout for these holders has no
                    // metadata_layout.
                    val distanceView = holder.itemView.findViewById<LinearLayout>(R.id.metadata_layout)!!
                    val location = IntArray(2)
                    distanceView.getLocationInWindow(location)
                    // getLocationInWindow gives the x position in window coordinates, not relative
                    // to the RecyclerView.
                    left = location[0]
                } else if (holder is VideoSearchItemViewHolder) {
                    val videoTitleTextView = holder.itemView.findViewById<TextView>(R.id.textview_videothumbnail_title)!!
                    // This left value is relative to the title view's own parent.
                    left = videoTitleTextView.left
                } else if (holder is EpoxyViewHolder) {
                    if (holder.model is GeneralItemModel) {
                        val generalHolder = holder.holder as? GeneralItemModel.GeneralViewHolder
                        val generalModel = holder.model as? GeneralItemModel
                        // The indent is applied only when lastItem is exactly false. If it is null
                        // or true, left stays 0, so the last item gets a full-width divider.
                        if (generalHolder != null && generalModel != null && generalModel.lastItem != null) {
                            if (generalModel.lastItem != true) {
                                val location = IntArray(2)
                                val distanceView = generalHolder.metaDataLayout
                                distanceView?.getLocationInWindow(location)
                                left = location[0]
                            }
                        }
                    } else if (holder.model is VideoModel) {
                        val videoHolder = holder.holder as? VideoModel.VideoViewHolder
                        val videoModel = holder.model as? VideoModel
                        val distanceView = videoHolder?.titleText
                        if (videoHolder != null && videoModel != null && videoModel.lastItem != null) {
                            if (videoModel.lastItem != true) {
                                distanceView?.let {
                                    left = it.left
                                }
                            }
                        }
                    } else if (holder.model is ArtistModel) {
                        val artistHolder = holder.holder as? ArtistModel.ArtistViewHolder
                        val artistModel = holder.model as? ArtistModel
                        val distanceView = artistHolder?.artistTextView
                        if (artistHolder != null && artistModel != null && artistModel.lastItem != null) {
                            if (artistModel.lastItem != true) {
                                distanceView?.let {
                                    left = it.left
                                }
                            }
                        }
                    }
                }
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: a child with bottom 200 and bottomMargin 8, and a divider 2 px tall, gives
            // a strip from y 208 to 210. It spans from left to the parent width minus its right
            // padding.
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
