package com.syveza.syveza_android_app.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * A LinearLayout that hands the window insets to every child. A plain ViewGroup stops at the
 * first child that consumes them, so a later child that fits the system windows would get none.
 */
public class WindowInsetsLinearLayout extends LinearLayout {

    public WindowInsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        return insets;
    }
}
