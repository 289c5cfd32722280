// Stand-in for com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
// (recyclerview-flexibledivider, not served by any registry; like the original it works on the
// old support-library RecyclerView, as its caller does): a divider between list items whose
// color is asked per item position.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface ColorProvider {
        /** Color of the divider drawn after the item at position. */
        int dividerColor(int position, RecyclerView parent);
    }

    protected final ColorProvider colorProvider;
    protected final int size;
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        colorProvider = builder.colorProvider;
        size = builder.size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // No divider after the last item.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            paint.setColor(colorProvider.dividerColor(position, parent));
            drawDivider(c, parent, child, paint);
        }
    }

    protected abstract void drawDivider(Canvas c, RecyclerView parent, View child, Paint paint);

    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        private ColorProvider colorProvider = (position, parent) -> 0xFFDDDDDD;
        private final int size;

        protected Builder(Context context) {
            this.context = context;
            // One density-independent pixel, at least one pixel.
            size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        @SuppressWarnings("unchecked")
        public T colorProvider(ColorProvider provider) {
            colorProvider = provider;
            return (T) this;
        }
    }
}
