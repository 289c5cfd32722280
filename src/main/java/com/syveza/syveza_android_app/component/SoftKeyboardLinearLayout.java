/*
 * Detects whether the soft keyboard is showing from changes in the height the parent offers this
 * layout. Each measure pass compares the offered height with the height from the last layout and
 * keeps the largest height seen. An offered height below that maximum counts as keyboard shown,
 * and anything else counts as hidden. The listener hears only changes between the two states.
 */
package com.syveza.syveza_android_app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

public class SoftKeyboardLinearLayout extends LinearLayout {

    /**
     * Last reported state, so that show and hide fire once per change.
     */
    private boolean isKeyboardShown = false;
    /**
     * Starts at 0 and only grows; it serves as the height with no keyboard.
     */
    private int largestHeight = 0;
    private SoftKeyboardVisibilityChangeListener listener;
    private final static String LOG_TAG = "Syveza";

    public SoftKeyboardLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SoftKeyboardLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Height from the previous layout pass, which is 0 before the first layout.
        int measuredHeight = this.getHeight();

        if (measuredHeight == height) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Example: full height 1800 shrinks to 1000, max 1800 > 1000, so show; back at 1800, max
        // 1800 > 1800 is false, so hide.
        largestHeight = Math.max(largestHeight, measuredHeight);

        if (largestHeight > height) {
            if (!isKeyboardShown) {
                isKeyboardShown = true;
                Log.d(LOG_TAG, "onSoftKeyboardShow");
                if (listener != null) listener.onSoftKeyboardShow();
            }
        } else if (isKeyboardShown) {
            isKeyboardShown = false;
            Log.d(LOG_TAG, "onSoftKeyboardHide");
            if (listener != null) listener.onSoftKeyboardHide();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnSoftKeyboardVisibilityChangeListener(SoftKeyboardVisibilityChangeListener listener) {
        this.listener = listener;
    }

    public interface SoftKeyboardVisibilityChangeListener {
        void onSoftKeyboardShow();
        void onSoftKeyboardHide();
    }
}
