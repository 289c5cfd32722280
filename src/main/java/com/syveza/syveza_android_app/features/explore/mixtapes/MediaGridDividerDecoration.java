/*
 * Sets the spacing around each grid cell so mixtapes sit in two padded columns. The left cell
 * (span index 0) gets the wide gap on its outer left edge and the narrow gap on the inner edge;
 * the right cell (span index 1) is the mirror image. The first row gets top padding only when the
 * list starts with a mixtape. Views of any other type get only a bottom gap. All sizes are dp
 * values converted through DimensionConverter.dpToPixels.
 */
package com.syveza.syveza_android_app.features.explore.mixtapes;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syveza.syveza_android_app.utils.DimensionConverter;

import java.util.Objects;

public class MediaGridDividerDecoration extends RecyclerView.ItemDecoration {
   private static final int SPACING = 4;
   private int spacing;

   public MediaGridDividerDecoration(Context context) {
      this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
              SPACING, context.getResources().getDisplayMetrics());
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      int viewType = Objects.requireNonNull(parent.getAdapter()).getItemViewType(position);
      ((GridLayoutManager) Objects.requireNonNull(parent.getLayoutManager())).getSpanCount();
      // This cast needs the RecyclerView to use a GridLayoutManager. The span index tells which
      // column the cell landed in.
      int columnNumber = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
      int verticalSpacing = DimensionConverter.dpToPixels(16, view.getContext());

      if (viewType == MixtapeViewType.MIXTAPE_ITEM_VIEW_TYPE) {
         int outerSpacing = DimensionConverter.dpToPixels(16, view.getContext());
         int innerSpacing = DimensionConverter.dpToPixels(8, view.getContext());
         // Positions 0 and 1 form the first row of two. Only when item 0 is itself a mixtape does
         // that row get outer top padding. If position 0 holds a header, both positions get 0.
         int topSpacing = (position == 0 || position == 1) ? outerSpacing : 0;
         topSpacing = parent.getAdapter().getItemViewType(0) == MixtapeViewType.MIXTAPE_ITEM_VIEW_TYPE ?
                       topSpacing : 0;

         // The shared inner edge gets 8 on each side, so the two columns are 16 apart, the same as
         // the outer margins. A span index other than 0 or 1 leaves outRect as it was passed in.
         if (columnNumber == 0) {
            outRect.set(outerSpacing, topSpacing, innerSpacing, verticalSpacing);
         } else if (columnNumber == 1) {
            outRect.set(innerSpacing, topSpacing, outerSpacing, verticalSpacing);
         }
      } else {
         outRect.set(0, 0, 0, verticalSpacing);
      }
   }
}
