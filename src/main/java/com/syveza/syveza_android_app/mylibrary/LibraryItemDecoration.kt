package com.syveza.syveza_android_app.mylibrary

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves 1dp below every row of the library songs list, the spacing the library artists list
 * gets from setItemSpacingDp(1). LibraryDividerDecoration draws its divider into this gap.
 */
class LibraryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, spacing)
    }
}
