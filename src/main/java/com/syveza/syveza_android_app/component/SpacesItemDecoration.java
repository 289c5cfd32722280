/*
 * Adds spacing between cells of a grid RecyclerView. The layout manager is cast to
 * GridLayoutManager, so any other manager throws ClassCastException. The last row is found from
 * the itemCount given at construction, not from the adapter.
 */
package com.syveza.syveza_android_app.component;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpace;
    private int horizontalSpace;
    private int itemCount;

    public SpacesItemDecoration(int verticalSpace, int horizontalSpace, int itemCount) {
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        // Cleared first because the rect may still hold offsets from an earlier call.
        outRect.set(0,0,0,0);
        if (layoutManager != null) {
            int spanCount = layoutManager.getSpanCount();
            int position = parent.getChildLayoutPosition(view);
            // With spanCount 3, positions 0 and 1 get bottom space and 2 does not; a single span
            // never does.
            if (spanCount != 1 && position % spanCount != spanCount - 1) {
                outRect.bottom = verticalSpace;
            }
            // Integer division: itemCount 9 and spanCount 3 give row 2, so positions 6 to 8 get no
            // right space.
            if (position / spanCount !=
                    (itemCount / spanCount - 1)) {
                outRect.right = horizontalSpace;
            }
        }
    }
}
