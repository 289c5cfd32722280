package com.syveza.syveza_android_app.adapters;

import android.view.View;

public class ViewUtils {

    /**
     * Whether the point (x, y), in the coordinates of the view's parent, lies within the view's
     * bounds as drawn, its translation included.
     */
    public static boolean hitTest(View v, int x, int y) {
        final int tx = (int) (v.getTranslationX() + 0.5f);
        final int ty = (int) (v.getTranslationY() + 0.5f);

        return x >= v.getLeft() + tx && x <= v.getRight() + tx
                && y >= v.getTop() + ty && y <= v.getBottom() + ty;
    }
}
