package com.syveza.syveza_android_app.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimensionConverter {

    /**
     * Density-independent pixels to pixels for the context's display, rounded.
     */
    public static int dpToPixels(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
